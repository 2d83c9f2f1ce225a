/*
 * Sends a game record built from the launch intent's extras. onCreate builds a Retrofit client
 * with Gson conversion and a coroutine call adapter, and wraps a progress dialog in show and
 * dismiss callbacks. It then passes these to start along with whichever game fields the extras
 * hold. processResult shows a result's msg as a toast.
 */
package app.free.`fun`.lucky.game.sdk

import android.app.Activity
import android.app.ProgressDialog
import android.os.Bundle
import android.widget.Toast

import app.fennetia.sdk.control.AddGameRecordNormalControl.start
import app.fennetia.sdk.result.AddGameRecordResult
import app.free.`fun`.lucky.game.sdk.control.Execute

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.experimental.CoroutineCallAdapterFactory

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class MainPageV4Activity : Activity() {
    companion object {
        /**
         * Read only in onCreate, so a new value affects only activities created afterwards.
         */
        var serverUrl = "http://localhost:8080/"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a chance_num extra nothing happens: no client, no dialog and no request.
        val game = intent.extras?.takeIf { it.containsKey("chance_num") } ?: return
        val retrofit = Retrofit.Builder().baseUrl(serverUrl).addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(CoroutineCallAdapterFactory()).build()
        val dialog = ProgressDialog(this)
        val pre = object : Execute { override fun run() = dialog.show() }
        val post = object : Execute { override fun run() = dialog.dismiss() }
        val chance_num = game.getInt("chance_num")
        val game_id = game.getInt("game_id")
        // time is checked before game_id, so it selects the full call even when game_id is
        // missing, and Bundle.getInt then gives game_id as 0.
        when {
            game.containsKey("time") -> start(this, retrofit, pre, post, chance_num, game_id, game.getInt("game_finished"), game.getFloat("time"))
            game.containsKey("game_id") -> start(this, retrofit, pre, post, chance_num, game_id)
            else -> start(this, retrofit, pre, post, chance_num)
        }
    }

    fun processResult(result: AddGameRecordResult) = Toast.makeText(this, result.msg, Toast.LENGTH_SHORT).show()
}
