package com.pelnemex.wrap.scan.newUI

/**
 * Passed to the rating dialog so its boolean result is ignored.
 */
object IgnoredBooleanCallbackB : (Boolean) -> Unit {
    override fun invoke(p0: Boolean) {}
}
