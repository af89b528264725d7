/*
 * Builds the click handler for one category entry: it reports the choice, stores it as the
 * selected value, then sets expanded to false.
 */
package com.dordarix.ui.support

import androidx.compose.runtime.MutableState
import com.dordarix.data.model.local.SupportCategory

internal fun categoryItemClick(
    onValueSelected: (SupportCategory) -> Unit,
    category: SupportCategory,
    selectedValue: MutableState<SupportCategory>,
    expanded: MutableState<Boolean>
) = {
    onValueSelected(category)
    selectedValue.value = category
    expanded.value = false
}
