/*
 * Accepts a string and ignores it, for callers that need no handler.
 */
package com.dordarix.ui.support

internal object CategorySelectorNoOp : (String) -> Unit {
    override fun invoke(it: String) {}
}
