/*
 * A no-argument action that returns Unit without touching any state.
 */
package com.dordarix.ui.profile

private object ProfileScreenNoOpAction9 : () -> Unit {
    override fun invoke() = Unit
}
