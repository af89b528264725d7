/*
 * Renders one workout of a daily log as a rounded, clickable card, with the exercise type label on
 * the left, an optional duration pill beside it and a forward arrow on the right. WorkoutSection
 * reads only exerciseTypeId and exerciseDuration from the WorkoutData it is given. It holds no
 * state of its own and reports taps through onClick. Colors come from SuApplicationTheme and
 * MaterialTheme, and the preview composes the card inside SuApplicationTheme.
 */
package com.dordarix.ui.dailylog

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dordarix.R
import com.dordarix.data.model.local.ExerciseType
import com.dordarix.data.model.local.WorkoutData
import com.dordarix.ui.theme.SuApplicationTheme
import com.dordarix.ui.theme.body
import com.dordarix.ui.theme.caption2
import com.dordarix.ui.util.weight

@Composable
fun WorkoutSection(
    modifier: Modifier = Modifier,
    workout: WorkoutData,
    onClick: () -> Unit = {},
) {
    // Clip comes before background and clickable so both the fill and the click ripple follow the
    // 10dp rounded corners. The remember keyed on onClick keeps the same wrapper lambda until the
    // caller passes a different one. Merging descendants lets accessibility services read the
    // label and duration as a single node.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .defaultMinSize(minHeight = 54.dp)
            .clip(RoundedCornerShape(10.dp))
            .background(SuApplicationTheme.elementColors.attachmentBackground)
            .clickable(onClick = remember(onClick) { { onClick() } })
            .semantics(mergeDescendants = true) {}
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center)
        ) {
            // The 0.9 and 0.1 weights split the card width 90/10 between this content and the
            // arrow. wrapContentWidth with unbounded false pins the content to the start without
            // letting it grow past that share.
            Row(
                modifier = Modifier
                    .weight(0.9f)
                    .align(Alignment.CenterVertically)
                    .wrapContentWidth(Alignment.Start, unbounded = false)
            ) {
                // Fall back to a dash when the exercise type id is unknown
                val exerciseType = ExerciseType.fromId(workout.exerciseTypeId)
                    ?.let { stringResource(it.labelResId) } ?: "-"
                // With fill false, the label and the pill may each be narrower than their share.
                // The 0.8 to 0.3 ratio caps the label near 73% (0.8/1.1) of the shared width, so a
                // long label cannot push the pill out.
                Text(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .weight(0.8f, fill = false)
                        .padding(start = 24.dp)
                        .padding(vertical = 16.dp),
                    text = exerciseType,
                    style = MaterialTheme.typography.body.weight(FontWeight.W600),
                    color = MaterialTheme.colors.onPrimary,
                )

                // The pill appears only when exerciseDuration is non-null. A null duration leaves
                // the label alone in the row.
                workout.exerciseDuration?.let { duration ->
                    Box(modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(horizontal = 8.dp)
                        .weight(0.3f, fill = false)
                        .clip(RoundedCornerShape(45.dp))
                        .background(MaterialTheme.colors.onPrimary)
                    ) {
                        // duration is passed as the format argument of the workout_duration string
                        // resource.
                        val durationText = stringResource(R.string.workout_duration, duration)
                        Text(
                            modifier = Modifier
                                .padding(horizontal = 12.dp, vertical = 4.dp)
                                .align(Alignment.Center),
                            text = durationText,
                            style = MaterialTheme.typography.caption2.weight(FontWeight.W600),
                            textAlign = TextAlign.Center,
                            color = SuApplicationTheme.colors.onBackgroundTheme
                        )
                    }
                }
            }
            // contentDescription is null, so the arrow is treated as decorative and adds nothing
            // to the merged node.
            Icon(
                modifier = Modifier
                    .weight(0.1f)
                    .padding(end = 12.dp)
                    .align(Alignment.CenterVertically)
                    .wrapContentWidth(Alignment.End, unbounded = false),
                imageVector = Icons.Default.ArrowForward,
                contentDescription = null,
                tint = MaterialTheme.colors.onPrimary,
            )
        }
    }
}

@Preview
@Composable
private fun DefaultPreview() {
    SuApplicationTheme {
        // Builds the card from WorkoutData(0, 0) inside SuApplicationTheme with a no-op click
        // handler.
        WorkoutSection(workout = WorkoutData(0, 0), onClick = {})
    }
}
