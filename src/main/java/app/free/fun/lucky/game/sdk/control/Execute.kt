/*
 * A callback that takes no arguments; the activity uses two of them to show and dismiss its
 * progress dialog.
 */
package app.free.`fun`.lucky.game.sdk.control

interface Execute {
    fun run()
}
