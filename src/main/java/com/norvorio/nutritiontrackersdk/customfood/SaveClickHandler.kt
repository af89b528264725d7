/*
 * Validates the custom food form when save is pressed, then either hands the parsed values to the
 * onSaveClick callback or scrolls the form back to the top. It reads the same MutableState holders
 * that the field change handlers write, and marks invalid required fields by setting their error
 * flags. Those flags are cleared again by the handlers when the user edits a field.
 */
package com.norvorio.nutritiontrackersdk.customfood

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.text.input.TextFieldValue
import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Every field is a state holder passed in by the caller; this handler reads their text, writes
 * only the error flags and gives onSaveClick a Float or null per nutrient.
 */
internal class SaveClickHandler(
    private val focusManager: FocusManager,
    private val onSaveClick: ((
        name: String,
        calories: Float,
        quantity: Int,
        serving: FinderResult.Food.Serving,
        totalCarbs: Float?,
        cholesterol: Float?,
        totalFat: Float?,
        saturatedFat: Float?,
        fiber: Float?,
        protein: Float?,
        sodium: Float?,
        sugar: Float?,
        vitaminA: Float?,
        vitaminC: Float?,
        shouldCalculateCalories: Boolean
    ) -> Unit)?,
    private val coroutineScope: CoroutineScope,
    private val name: MutableState<TextFieldValue>,
    private val isNameError: MutableState<Boolean>,
    private val quantity: MutableState<TextFieldValue>,
    private val isQuantityError: MutableState<Boolean>,
    private val calories: MutableState<TextFieldValue>,
    private val isCaloriesError: MutableState<Boolean>,
    private val protein: MutableState<TextFieldValue>,
    private val isProteinError: MutableState<Boolean>,
    private val totalCarbs: MutableState<TextFieldValue>,
    private val isTotalCarbsError: MutableState<Boolean>,
    private val totalFat: MutableState<TextFieldValue>,
    private val isTotalFatError: MutableState<Boolean>,
    private val selectedQuantity: MutableIntState,
    private val selectedServing: MutableState<FinderResult.Food.Serving>,
    private val cholesterol: MutableState<TextFieldValue>,
    private val satFat: MutableState<TextFieldValue>,
    private val fiber: MutableState<TextFieldValue>,
    private val sodium: MutableState<TextFieldValue>,
    private val sugar: MutableState<TextFieldValue>,
    private val vitaminA: MutableState<TextFieldValue>,
    private val vitaminC: MutableState<TextFieldValue>,
    private val autoCalculateCal: MutableState<Boolean>,
    private val scrollState: ScrollState
) : () -> Unit {

    // Each check below only ever sets a flag to true and none resets one, so a field fixed since
    // the last press still counts as an error until its flag is cleared elsewhere.
    override fun invoke() {
        if (name.value.text.isEmpty()) {
            isNameError.value = true
        }
        // Quantity text is only tested for emptiness; the number passed on later comes from
        // selectedQuantity, not from this text.
        if (quantity.value.text.isEmpty()) {
            isQuantityError.value = true
        }
        // toFloatOrNull rejects both empty and non-numeric text: "12.5" passes, while "" or "abc"
        // gives null and sets the flag.
        if (calories.value.text.toFloatOrNull() == null) {
            isCaloriesError.value = true
        }
        if (protein.value.text.toFloatOrNull() == null) {
            isProteinError.value = true
        }
        if (totalCarbs.value.text.toFloatOrNull() == null) {
            isTotalCarbsError.value = true
        }
        if (totalFat.value.text.toFloatOrNull() == null) {
            isTotalFatError.value = true
        }
        // All six flags are read here, not just the ones set above, so flags that were already
        // true also block saving.
        if (!isNameError.value && !isQuantityError.value && !isCaloriesError.value
            && !isProteinError.value && !isTotalCarbsError.value && !isTotalFatError.value
        ) {
            // Focus is cleared only on the success path and before the callback runs; if
            // onSaveClick is null, nothing more happens. Calories, carbs, fat and protein use
            // toFloat on text that already parsed above, while an optional field such as sodium
            // with "abc" goes through as null and "0" goes through as 0f. Quantity and serving
            // come from selectedQuantity and selectedServing.
            focusManager.clearFocus()
            // Required numeric fields were checked to parse above. For optional fields, empty or
            // non-numeric text becomes null rather than zero.
            onSaveClick?.invoke(
                name.value.text,
                calories.value.text.toFloat(),
                selectedQuantity.intValue,
                selectedServing.value,
                if ((totalCarbs.value.text.isNotEmpty()))
                    totalCarbs.value.text.toFloat()
                else
                    null,
                if ((cholesterol.value.text.isNotEmpty()))
                    cholesterol.value.text.toFloatOrNull()
                else
                    null,
                if ((totalFat.value.text.isNotEmpty()))
                    totalFat.value.text.toFloat()
                else
                    null,
                if ((satFat.value.text.isNotEmpty()))
                    satFat.value.text.toFloatOrNull()
                else
                    null,
                if ((fiber.value.text.isNotEmpty()))
                    fiber.value.text.toFloatOrNull()
                else
                    null,
                if ((protein.value.text.isNotEmpty()))
                    protein.value.text.toFloat()
                else
                    null,
                if ((sodium.value.text.isNotEmpty()))
                    sodium.value.text.toFloatOrNull()
                else
                    null,
                if ((sugar.value.text.isNotEmpty()))
                    sugar.value.text.toFloatOrNull()
                else
                    null,
                if ((vitaminA.value.text.isNotEmpty()))
                    vitaminA.value.text.toFloatOrNull()
                else
                    null,
                if ((vitaminC.value.text.isNotEmpty()))
                    vitaminC.value.text.toFloatOrNull()
                else
                    null,
                autoCalculateCal.value
            )
        } else {
            // animateScrollTo is a suspend function, so it runs in a coroutine from
            // coroutineScope; the form scrolls back to offset 0 without saving anything.
            coroutineScope.launch {
                scrollState.animateScrollTo(0)
            }
        }
    }
}
