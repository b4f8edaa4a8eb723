package com.pelnemex.wrap.scan.newUI

/**
 * Passed to the rating dialog so its result is ignored; it takes any argument, so it also fits
 * the dialog's callback type.
 */
object IgnoredResultCallback : (Any?) -> Unit {
    /**
     * Does nothing for every result, null included.
     */
    override fun invoke(result: Any?) {}
}
