/*
 * Shows a question in a flat, rounded gray card, with an answer field to its right. The composable
 * keeps no state of its own. It passes value and onValueChange straight to SuTextField, so the
 * caller owns the answer text. Two previews render the same sample question under the app theme,
 * one in the default mode and one in night mode.
 */
package com.dordarix.ui.dailylog

import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dordarix.ui.theme.SuApplicationTheme
import com.dordarix.ui.theme.footnote
import com.dordarix.ui.uicomponents.SuTextField
import com.dordarix.ui.util.weight

/**
 * The defaults, a value of "0" and a no-op callback, let the previews render it without any
 * wiring. Callers that need to react to edits must pass their own onValueChange.
 */
@Composable
fun QuestionBox(
    modifier: Modifier = Modifier,
    question: String,
    value: String = "0",
    onValueChange: (String) -> Unit = {},
) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(10.dp),
        backgroundColor = SuApplicationTheme.colors.gray1,
        elevation = 0.dp,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // weight(1f) gives the label all the width the field leaves, so long questions wrap.
            // The 32dp end padding keeps them off the field. CenterVertically overrides the Row's
            // Top alignment for this label only.
            Text(
                text = question,
                modifier = Modifier
                    .weight(1f)
                    .align(Alignment.CenterVertically)
                    .padding(end = 32.dp),
                color = SuApplicationTheme.colors.gray7,
                style = MaterialTheme.typography.footnote.weight(FontWeight.W400),
                textAlign = TextAlign.Left,
            )
            // With no modifier, the field keeps its own size and sits at the row's Top alignment.
            SuTextField(
                value = value,
                onValueChange = onValueChange,
            )
        }
    }
}

@Preview(showSystemUi = true)
@Composable
private fun DefaultPreview() {
    SuApplicationTheme {
        QuestionBox(
            question = "Have you eaten at a restaurant? If so, how many times?",
            value = "0",
        )
    }
}

@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun DarkModePreview() {
    SuApplicationTheme {
        QuestionBox(
            question = "Have you eaten at a restaurant? If so, how many times?",
            value = "0",
        )
    }
}
