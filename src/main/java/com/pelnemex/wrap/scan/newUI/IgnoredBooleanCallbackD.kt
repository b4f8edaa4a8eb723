/*
 * Stateless callback that discards its Boolean; onCreate passes it to
 * requestNotificationPermission.
 */
package com.pelnemex.wrap.scan.newUI

object IgnoredBooleanCallbackD : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {}
}
