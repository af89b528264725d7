/*
 * Private no-op callback object that takes nothing and returns nothing.
 */
package com.dordarix.ui.weeklycheckin

private object CheckInDetailScreenAction : () -> Unit {
    override fun invoke() {}
}
