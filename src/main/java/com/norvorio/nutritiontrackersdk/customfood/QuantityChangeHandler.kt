/*
 * Applies a quantity and serving chosen in the bottom sheet: it stores both, writes a display
 * string into the quantity field, may clear the quantity error and recalculates calories when
 * auto-calculation is on. Last, it hides the sheet in a launched coroutine, so every state update
 * happens before the sheet finishes closing.
 */
package com.norvorio.nutritiontrackersdk.customfood

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult
import com.norvorio.nutritiontrackersdk.util.calcCalories
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class QuantityChangeHandler(
    private val coroutineScope: CoroutineScope,
    private val selectedQuantity: MutableIntState,
    private val selectedServing: MutableState<FinderResult.Food.Serving>,
    private val isQuantityError: MutableState<Boolean>,
    private val quantity: MutableState<TextFieldValue>,
    private val autoCalculateCal: MutableState<Boolean>,
    private val totalCarbs: MutableState<TextFieldValue>,
    private val totalFat: MutableState<TextFieldValue>,
    private val protein: MutableState<TextFieldValue>,
    private val calories: MutableState<TextFieldValue>,
    private val bottomSheetState: ModalBottomSheetState,
) : (String, FinderResult.Food.Serving) -> Unit {
    override fun invoke(amount: String, serving: FinderResult.Food.Serving) {
        // An empty amount becomes 0; any other text must parse as an Int, because toInt throws
        // otherwise.
        selectedQuantity.intValue = if (amount.isNotEmpty()) amount.toInt() else 0
        selectedServing.value = serving
        // With amount "3" and serving unit "g" this gives "3  g"; a quantity of 0 leaves the field
        // empty.
        val quantityStr =
            if (selectedQuantity.intValue != 0) "${selectedQuantity.intValue}  ${selectedServing.value.unit}" else ""
        // The error is only cleared here once the quantity is non-zero; it is never newly raised.
        if (isQuantityError.value) {
            isQuantityError.value = selectedQuantity.intValue == 0
        }
        quantity.value = TextFieldValue(quantityStr)
        if (autoCalculateCal.value) {
            calories.value = TextFieldValue(
                calcCalories(
                    totalCarbs.value.text,
                    totalFat.value.text,
                    protein.value.text
                )
            )
        }
        coroutineScope.launch {
            bottomSheetState.hide()
        }
    }
}
