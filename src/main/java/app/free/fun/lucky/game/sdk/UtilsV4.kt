/*
 * Logs an exception's message and stack trace at error level under the UtilsV4 tag.
 */
package app.free.`fun`.lucky.game.sdk

import android.util.Log

object UtilsV4 {
    fun logException(e: Exception) {
        Log.e("UtilsV4", e.message, e)
    }
}
