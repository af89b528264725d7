/*
 * Renders one exercise's prescription as a left-aligned column. The exercise name comes first in
 * the subhead style. Below it is an indented caption with the set count and a localized
 * abbreviation, singular or plural.
 */
package com.norvorio.programenginesdk.workoutdetail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.norvorio.programenginesdk.config.LocalizationKey
import com.norvorio.programenginesdk.theme.brandNeutralBlack
import com.norvorio.programenginesdk.theme.caption1
import com.norvorio.programenginesdk.theme.customDarkerGrey
import com.norvorio.programenginesdk.theme.getString
import com.norvorio.programenginesdk.theme.sdkStrings
import com.norvorio.programenginesdk.theme.subhead

/**
 * The caller's modifier goes only on the outer Column; each Text builds its own padding modifier
 * from a fresh Modifier.
 */
@Composable
internal fun ExercisePrescription(
    modifier: Modifier = Modifier,
    exerciseName: String,
    exerciseSets: Int
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier.padding(bottom = 8.dp),
            text = exerciseName,
            color = brandNeutralBlack,
            style = MaterialTheme.typography.subhead
        )

        // Only counts above one take the plural key, so 0 or a negative count gets the singular
        // label; for example, 3 selects plural and 1 selects singular.
        val label = if (exerciseSets > 1)
            sdkStrings.getString(LocalizationKey.ExerciseLabelSetsAbbr)
        else
            sdkStrings.getString(LocalizationKey.ExerciseLabelSetAbbr)
        // The count and label are joined with one space, and the 8dp start padding indents this
        // line under the name.
        Text(
            modifier = Modifier.padding(start = 8.dp),
            text = "$exerciseSets $label",
            color = customDarkerGrey,
            style = MaterialTheme.typography.caption1
        )
    }
}
