/*
 * Shows a modal bottom sheet where the user enters a whole-number amount and picks one of the
 * given servings, then confirms with a DONE button. The amount text and chosen serving live in
 * local Compose state seeded from the initial arguments. Each edit updates that state, and DONE
 * passes both values to the caller's callback. The sheet's visibility also drives a one-time focus
 * request on the amount field, which resets whenever the sheet is hidden.
 */
package com.norvorio.nutritiontrackersdk.customfood

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.unit.dp

import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult
import com.norvorio.nutritiontrackersdk.theme.SdkTheme
import com.norvorio.nutritiontrackersdk.uicomponents.AmountTextField
import com.norvorio.nutritiontrackersdk.uicomponents.UnitSelector

/**
 * The callback receives the field's current text and the last picked serving. If the callback is
 * null, DONE does nothing, and nothing in this function hides the sheet itself.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FoodServingSelectorSheet(
    state: ModalBottomSheetState,
    initialAmount: String,
    initialServing: FinderResult.Food.Serving,
    servings: List<FinderResult.Food.Serving>,
    onValueSelected: ((amount: String, serving: FinderResult.Food.Serving) -> Unit)? = null
) {
    val focusRequester = remember {FocusRequester()}

    // Ensures focus is requested only once per showing of the sheet instead of on every
    // recomposition while it is visible.
    var focusSet by remember {mutableStateOf(false)}

    // A key-less remember keeps the first value, so a later initialAmount or initialServing does
    // not reset these fields while the composable stays in composition.
    var amount by remember {mutableStateOf(initialAmount)}
    var serving by remember {mutableStateOf(initialServing)}

    // Lifts the whole layout above the soft keyboard so the amount field stays visible while
    // typing.
    val modifier = Modifier.imePadding()

    ModalBottomSheetLayout(
        sheetState = state,
        modifier = modifier,
        sheetContent = {
            if (state.isVisible) {
                if (!focusSet) {
                    // requestFocus throws IllegalStateException when the requester is not yet
                    // attached to a composed node. The exception is swallowed and focusSet still
                    // becomes true, so there is no retry until the sheet hides and is shown again.
                    try {
                        focusRequester.requestFocus()
                    } catch (e: IllegalStateException) {
                        // ignore
                    }
                    focusSet = true
                }
            } else {
                // Clearing the flag while the sheet is hidden makes the next opening request focus
                // again.
                focusSet = false
            }

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(SdkTheme.colors.secondaryBackground),
                contentAlignment = Alignment.TopStart
            ) {
                Button(
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(end = 16.dp),
                    shape = RoundedCornerShape(4.dp),
                    onClick = {
                        onValueSelected?.invoke(amount, serving)
                    },
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = SdkTheme.elementColors.servingBtn
                    ),
                    content = {
                        Text(text = "DONE")
                    }
                )
            }

            Spacer(modifier = Modifier.height(32.dp))

            Row(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .align(Alignment.CenterHorizontally),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The focus requester is attached here, which makes this field the target of the
                // request above.
                AmountTextField(
                    modifier = Modifier
                        .padding(end = 8.dp)
                        .weight(0.5f)
                        .align(Alignment.CenterVertically)
                        .focusRequester(focusRequester),
                    value = amount,
                    onValueChange = {
                        amount = it.filter {char -> char.isDigit() }
                    }
                )

                // The preselection comes from initialServing's unit, not the serving currently
                // held in state. Clicking the selector calls freeFocus on the amount field's
                // requester.
                UnitSelector(
                    modifier = Modifier
                        .weight(0.5f)
                        .align(Alignment.CenterVertically),
                    items = servings,
                    preSelectedValue = initialServing.unit,
                    onValueSelected = {
                        serving = it
                    },
                    onClicked = {
                        focusRequester.freeFocus()
                    }
                )
            }

            Spacer(modifier = Modifier.height(32.dp))

            val insets = WindowInsets.navigationBars
            val paddingValues = insets.asPaddingValues()

            Spacer(Modifier.height(paddingValues.calculateBottomPadding()))
        },
        content = {}
    )
}
