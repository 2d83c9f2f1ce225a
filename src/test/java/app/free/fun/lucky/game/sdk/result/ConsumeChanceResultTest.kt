/*
 * Checks that Gson fills status, msg and is_reward_double, and that reading the two beans present
 * in the JSON does not throw. It also checks that continuous_login, which the JSON lacks, throws
 * UninitializedPropertyAccessException when read.
 */
package app.free.`fun`.lucky.game.sdk.result

import com.google.gson.Gson

import org.junit.Assert.*
import org.junit.Test

class ConsumeChanceResultTest {
    @Test
    fun missingBeanStaysUnset() {
        val json = """{"status":"ok","msg":"hi","is_reward_double":true,"double_coupon_status":{},"player_status":{}}"""
        val result = Gson().fromJson(json, ConsumeChanceResult::class.java)
        assertEquals("ok hi true", "${result.status} ${result.msg} ${result.is_reward_double}")
        result.double_coupon_status
        result.player_status
        assertThrows(UninitializedPropertyAccessException::class.java) { result.continuous_login }
    }
}
