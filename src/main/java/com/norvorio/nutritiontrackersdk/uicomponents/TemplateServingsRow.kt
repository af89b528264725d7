/*
 * Shows a portion icon beside a label for a template's total servings, either a prompt to set them
 * or the count. A preview draws the row inside the SDK theme.
 */
package com.norvorio.nutritiontrackersdk.uicomponents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norvorio.nutritiontrackersdk.R
import com.norvorio.nutritiontrackersdk.theme.SdkTheme

@Composable
internal fun TemplateServingsRow(totalServings: Int) {
    // Merging descendants makes accessibility services treat the row as one node. Because the icon
    // has no content description, only the text is announced.
    Row(
        modifier = Modifier.semantics(mergeDescendants = true) {},
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Icon(
            painterResource(id = R.drawable.ic_portion),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterVertically),
            tint = SdkTheme.colors.darkText
        )
        // Zero selects the set-servings prompt. Any other value picks the plural form for the
        // current locale and also fills in the number as the format argument, so 2 yields that
        // locale's form for two.
        Text(
            text = if (totalServings == 0) stringResource(R.string.set_servings_btn_txt)
            else pluralStringResource(
                R.plurals.total_servings_btn_txt,
                totalServings,
                totalServings
            ),
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(vertical = 16.dp)
                .padding(start = 8.dp),
            color = SdkTheme.colors.darkText,
            style = SdkTheme.typography.macroLabel
        )
    }
}

@Preview
@Composable
fun TemplateServingsRowPreview() {
    SdkTheme {
        // Two servings shows the plural branch rather than the zero-servings prompt.
        TemplateServingsRow(2)
    }
}
