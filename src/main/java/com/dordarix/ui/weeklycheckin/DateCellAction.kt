/*
 * String callback that ignores its argument and always returns Unit.
 */
package com.dordarix.ui.weeklycheckin

private object DateCellAction : (String) -> Unit {
    override fun invoke(value: String) = Unit
}
