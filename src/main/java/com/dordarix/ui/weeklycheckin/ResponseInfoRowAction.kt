/*
 * Accepts a String and discards it, returning Unit with no side effect.
 */
package com.dordarix.ui.weeklycheckin

private object ResponseInfoRowAction : (String) -> Unit {
    override fun invoke(value: String) = Unit
}
