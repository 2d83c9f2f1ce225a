/*
 * Mutable result holder: status and msg start empty, and the three lateinit beans must be assigned
 * before being read.
 */
package app.free.`fun`.lucky.game.sdk.result

import app.fennetia.sdk.result.UseDoubleCouponResult

class ConsumeChanceResult {
    var status: String = ""
    var msg: String = ""
    /**
     * Reading this or the other lateinit fields unassigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var double_coupon_status: UseDoubleCouponResult.DoubleCouponBean
    lateinit var player_status: EarnEntryResult.PlayerStatusBean

    lateinit var continuous_login: EarnEntryResult.ContinuousLoginBean
    var is_reward_double: Boolean = false
}
