/*
 * Runs MainPageV4Activity under Robolectric against a MockWebServer. It checks the form body
 * POSTed for each mix of extras, checks that the reply's msg appears as a toast, and checks that a
 * 500 reply logs without a toast. The record helper serves one reply, points serverUrl at the
 * server before launch, waits for the dialog to close and returns the request body.
 */
package app.free.`fun`.lucky.game.sdk

import android.content.Intent

import java.util.concurrent.TimeUnit

import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer

import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.*

@RunWith(RobolectricTestRunner::class)
class MainPageV4ActivityTest {
    private val ok = MockResponse().setBody("""{"msg":"recorded"}""")
    // JUnit creates a fresh test instance for each test, so extras added to this intent in one
    // test never reach another.
    private val game = Intent().putExtra("chance_num", 7)

    private fun record(reply: MockResponse, intent: Intent): String {
        val server = MockWebServer()
        server.enqueue(reply)
        MainPageV4Activity.serverUrl = server.url("/").toString()
        Robolectric.buildActivity(MainPageV4Activity::class.java, intent).setup()
        val dialog = ShadowDialog.getLatestDialog()
        val deadline = System.currentTimeMillis() + 5000
        // Pumps the main looper until post dismisses the dialog, giving up after five seconds so
        // that the next assertion fails instead of hanging.
        while (dialog.isShowing && System.currentTimeMillis() < deadline) ShadowLooper.idleMainLooper()
        assertFalse(dialog.isShowing)
        val request = server.takeRequest(1, TimeUnit.SECONDS)
        server.shutdown()
        assertEquals("POST /casual_games/add_game_record HTTP/1.1", request.requestLine)
        return request.body.readUtf8()
    }

    @Test
    fun normal() {
        assertEquals("chance_num=7", record(ok, game))
        assertEquals("recorded", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun sudoku() = assertEquals("chance_num=7&game_id=3", record(ok, game.putExtra("game_id", 3)))

    @Test
    fun solitaire() {
        game.putExtra("game_id", 3).putExtra("game_finished", 1).putExtra("time", 12.5f)
        // game_finished and time are sent as special_event_1 and special_event_6.
        assertEquals("chance_num=7&game_id=3&special_event_1=1&special_event_6=12.5", record(ok, game))
    }

    @Test
    fun serverError() {
        record(MockResponse().setResponseCode(500), game)
        assertNull(ShadowToast.getTextOfLatestToast())
        assertTrue(ShadowLog.getLogs().any { it.msg.contains("AddGameRecordNormalControl start") })
    }
}
