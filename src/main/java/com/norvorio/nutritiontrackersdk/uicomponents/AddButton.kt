/*
 * Draws a rounded serving button whose label says add, or update in edit mode. The button is
 * enabled only when both a unit and a valid amount are given. The label sits on one line, with
 * ellipsis on overflow, in the theme's button style scaled through withCapScaledSp.
 */
package com.norvorio.nutritiontrackersdk.uicomponents

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norvorio.nutritiontrackersdk.R
import com.norvorio.nutritiontrackersdk.theme.SdkTheme
import com.norvorio.nutritiontrackersdk.util.isValidAmount
import com.norvorio.nutritiontrackersdk.util.withCapScaledSp

@Composable
fun AddButton(
    modifier: Modifier = Modifier,
    isEditMode: Boolean = false,
    unit: String,
    amount: String,
    onClick: () -> Unit
) {
    val shape = RoundedCornerShape(4.dp)
    // The isNotEmpty checks come first, so an empty amount disables the button without calling
    // isValidAmount; for example, unit "Portions" with amount "" gives false.
    val enabled = unit.isNotEmpty() && amount.isNotEmpty() && amount.isValidAmount()

    // The wrapper lambda is kept across recompositions and rebuilt only when a different onClick
    // is passed.
    Button(
        onClick = remember(onClick) { { onClick() } },
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = SdkTheme.elementColors.servingBtn
        )
    ) {
        Text(
            text = stringResource(
                id = if (isEditMode) R.string.update_btn_txt else R.string.add_btn_txt
            ),
            color = MaterialTheme.colors.onPrimary,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = SdkTheme.typography.addMealBtnLabel.withCapScaledSp(1f)
        )
    }
}

/**
 * Shows the default add label with unit "Portions" and amount "0.5".
 */
@Preview
@Composable
fun AddButtonPreview() {
    SdkTheme {
        AddButton(
            unit = "Portions",
            amount = "0.5",
            onClick = {}
        )
    }
}
