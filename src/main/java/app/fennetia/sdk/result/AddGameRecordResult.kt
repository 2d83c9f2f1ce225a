/*
 * Carries a reply's status and msg text, both starting as empty strings.
 */
package app.fennetia.sdk.result

class AddGameRecordResult {
    var status: String = ""
    var msg: String = ""
}
