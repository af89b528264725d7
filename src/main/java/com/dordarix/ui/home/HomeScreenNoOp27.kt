/*
 * Handler whose invoke body is empty, so clicks routed here are dropped.
 */
package com.dordarix.ui.home

private object HomeScreenNoOp27 : () -> Unit {
    override fun invoke() {
    }
}
