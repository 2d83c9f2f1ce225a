/*
 * Sends a game record to the server's casual-games endpoint and hands the parsed reply to the main
 * page activity. Each of the three `start` overloads launches a coroutine on the UI dispatcher and
 * returns its Job. Each runs `preExecute`, builds the Retrofit service, awaits one POST and passes
 * the result to `activity.processResult`. Any exception is reported through
 * `UtilsV4.logException`, and `postExecute` runs last in every case.
 */
package app.fennetia.sdk.control

import android.util.Log

import app.fennetia.sdk.result.AddGameRecordResult
import app.free.`fun`.lucky.game.sdk.MainPageV4Activity
import app.free.`fun`.lucky.game.sdk.UtilsV4
import app.free.`fun`.lucky.game.sdk.control.Execute

import kotlinx.coroutines.experimental.Deferred
import kotlinx.coroutines.experimental.Job
import kotlinx.coroutines.experimental.launch
import kotlinx.coroutines.experimental.android.UI

import retrofit2.Retrofit
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

object AddGameRecordNormalControl {
    private val TAG = AddGameRecordNormalControl::class.java.name

    /**
     * All three calls post to the same path and differ only in the form fields they send, so the
     * server tells the games apart by the fields present.
     */
    private interface Service {
        @FormUrlEncoded
        @POST("casual_games/add_game_record")
        fun getResult(@Field("chance_num") chance_num: Int): Deferred<AddGameRecordResult>

        /**
         * The finished flag is sent as `special_event_1` and the time as `special_event_6`, not
         * under their parameter names.
         */
        @FormUrlEncoded
        @POST("casual_games/add_game_record")
        fun getSolitaireResult(@Field("chance_num") chance_num: Int, @Field("game_id") game_id: Int, @Field("special_event_1") game_finished: Int, @Field("special_event_6") time: Float): Deferred<AddGameRecordResult>

        @FormUrlEncoded
        @POST("casual_games/add_game_record")
        fun getSudokuResult(@Field("chance_num") chance_num: Int, @Field("game_id") game_id: Int): Deferred<AddGameRecordResult>
    }

    /**
     * The overload is chosen by argument count: one int sends only `chance_num`.
     */
    fun start(activity: MainPageV4Activity, retrofit: Retrofit, preExecute: Execute?, postExecute: Execute?, chance_num: Int) = launch(UI) {
        try {
            preExecute?.run()
            val service = retrofit.create(Service::class.java)
            // `await` suspends the coroutine without blocking the main thread, and a failure
            // thrown here skips `processResult`.
            val result = service.getResult(chance_num).await()
            activity.processResult(result)
        } catch (e: Exception) {
            // Only the message is kept, prefixed with this object's class name.
            UtilsV4.logException(Exception("$TAG start. ${e.message}"))
        } finally {
            // `postExecute` runs in `finally`, so it follows both success and failure.
            postExecute?.run()
        }
    }

    /**
     * Two ints select the sudoku request.
     */
    fun start(activity: MainPageV4Activity, retrofit: Retrofit, preExecute: Execute?, postExecute: Execute?, chance_num: Int, game_id:Int) = launch(UI) {
        try {
            preExecute?.run()
            val service = retrofit.create(Service::class.java)
            val result = service.getSudokuResult(chance_num, game_id).await()
            activity.processResult(result)
        } catch (e: Exception) {
            Log.d("sudoku","addGameRecord control err = ${e.message}")
            UtilsV4.logException(Exception("$TAG start. ${e.message}"))
        } finally {
            postExecute?.run()
        }
    }

    /**
     * These four values select the solitaire request.
     */
    fun start(activity: MainPageV4Activity, retrofit: Retrofit, preExecute: Execute?, postExecute: Execute?, chance_num: Int, game_id:Int, game_finished:Int, time:Float) = launch(UI) {
        try {
            preExecute?.run()
            val service = retrofit.create(Service::class.java)
            val result = service.getSolitaireResult(chance_num, game_id, game_finished, time).await()
            activity.processResult(result)
        } catch (e: Exception) {
            Log.d("solitaire","addGameRecord control err = ${e.message}")
            UtilsV4.logException(Exception("$TAG start. ${e.message}"))
        } finally {
            postExecute?.run()
        }
    }
}
