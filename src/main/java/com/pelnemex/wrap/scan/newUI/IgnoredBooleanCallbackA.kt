/*
 * Stateless callback that accepts a Boolean result and discards it.
 */
package com.pelnemex.wrap.scan.newUI

object IgnoredBooleanCallbackA : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {}
}
