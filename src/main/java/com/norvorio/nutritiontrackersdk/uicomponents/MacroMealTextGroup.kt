/*
 * Shows a value and its unit label side by side in one row, each with its own colour and text
 * style from SdkTheme, and adds a preview that renders a sample inside the theme.
 */
package com.norvorio.nutritiontrackersdk.uicomponents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.norvorio.nutritiontrackersdk.theme.SdkTheme

@Composable
public fun MacroMealTextGroup(
    value: String,
    valuePadding: Dp = 0.dp,
    label: String,
) {
    Row(
        modifier =
            Modifier
                .semantics(mergeDescendants = true) { },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            modifier = Modifier.padding(start = valuePadding),
            text = value,
            color = SdkTheme.colors.contentText,
            style = SdkTheme.typography.addMealLabel,
        )
        Text(
            modifier = Modifier.padding(start = 4.dp),
            text = label,
            color = SdkTheme.colors.greyCustomDarkest,
            style = SdkTheme.typography.macroLabel,
        )
    }
}

@Preview
@Composable
public fun MacroMealTextGroupPreview() {
    SdkTheme {
        MacroMealTextGroup(
            value = "20",
            valuePadding = 4.dp,
            label = "g",
        )
    }
}
