/*
 * Stateless callable that does nothing, usable wherever a no-argument callback is required.
 */
package com.dordarix.ui.progress

internal object ProgressScreenNoOp : () -> Unit {
    override fun invoke() {

    }
}
