/*
 * Groups two empty nested types, PlayerStatusBean and ContinuousLoginBean, and has no fields of
 * its own.
 */
package app.free.`fun`.lucky.game.sdk.result

class EarnEntryResult {
    class PlayerStatusBean

    class ContinuousLoginBean
}
