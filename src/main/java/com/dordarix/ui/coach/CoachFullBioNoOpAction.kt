/*
 * A callback that takes no arguments and does nothing, for places that require one.
 */
package com.dordarix.ui.coach

private object CoachFullBioNoOpAction : () -> Unit {
    override fun invoke() = Unit
}
