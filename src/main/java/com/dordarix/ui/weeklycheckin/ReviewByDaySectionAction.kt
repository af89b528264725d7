/*
 * Callback taking a String that does nothing and returns Unit.
 */
package com.dordarix.ui.weeklycheckin

private object ReviewByDaySectionAction : (String) -> Unit {
    override fun invoke(value: String) = Unit
}
