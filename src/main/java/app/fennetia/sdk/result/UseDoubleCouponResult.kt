/*
 * Declares only an empty nested DoubleCouponBean type and has no fields of its own.
 */
package app.fennetia.sdk.result

class UseDoubleCouponResult {
    class DoubleCouponBean
}
