/*
 * Shows a centered, full-width footnote in the repeat dialog, filling the localized note template
 * with the current training count and the next one.
 */
package com.norvorio.programenginesdk.workoutdetail

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

import com.norvorio.programenginesdk.config.LocalizationKey
import com.norvorio.programenginesdk.theme.getString
import com.norvorio.programenginesdk.theme.getDefaultRegularFootnote
import com.norvorio.programenginesdk.theme.sdkStrings

@Composable
internal fun RepeatDialogNote(
    trainingCount: State<Int>,
) {
    // The template gets two arguments, the count and the count plus one, so a trainingCount of 2
    // supplies 2 and 3. Reading trainingCount.value here recomposes the text when the count
    // changes.
    Text(
        String.format(
            getString(
                sdkStrings,
                LocalizationKey.RepeatDialogNote
            ),
            trainingCount.value,
            trainingCount.value + 1
        ),
        modifier =
            Modifier
                .fillMaxWidth(),
        textAlign = TextAlign.Center,
        style =
            getDefaultRegularFootnote(
                MaterialTheme.typography
            )
    )
}
