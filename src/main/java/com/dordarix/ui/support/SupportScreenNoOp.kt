/*
 * Takes no arguments and does nothing, serving as an empty callback.
 */
package com.dordarix.ui.support

internal object SupportScreenNoOp : () -> Unit {
    override fun invoke() {}
}
