/*
 * Singleton no-op; invoking it has no side effects at all.
 */
package com.dordarix.ui.home

private object HomeScreenNoOp3 : () -> Unit {
    override fun invoke() {
    }
}
