/*
 * Draws one row of a workout preview: a timeline column with a dot and a vertical line, the
 * exercise text, and either a video thumbnail or a forward arrow. The set count is worked out once
 * and feeds both the spoken description and the non-legacy text. The row's semantics are replaced
 * by a single button node, so a screen reader announces one summary and its action calls the same
 * onVideoClick as the visible thumbnail or arrow.
 */
package com.norvorio.programenginesdk.workoutdetail

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForwardIos
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.unit.dp

import com.norvorio.programenginesdk.config.LocalizationKey
import com.norvorio.programenginesdk.data.model.local.ExerciseData
import com.norvorio.programenginesdk.theme.brandMediumGrey
import com.norvorio.programenginesdk.theme.getColor
import com.norvorio.programenginesdk.theme.getString
import com.norvorio.programenginesdk.theme.sdkColors
import com.norvorio.programenginesdk.theme.sdkStrings

/**
 * isDisableSmartWorkouts picks the legacy text, which takes the whole exercise; otherwise only the
 * name and the computed set count are passed on.
 */
@Composable
internal fun PreviewExercise(
    modifier: Modifier = Modifier,
    exercise: ExerciseData,
    isFirstBlock: Boolean = false,
    isDisableSmartWorkouts: Boolean,
    onVideoClick: (ExerciseData) -> Unit,
) {
    // setCount is used only when it is positive. Otherwise the count is the number of distinct
    // non-null setPosition values: with setCount 0 and positions 1, 1, 2 and null, the result is
    // 2.
    val setsCount = exercise.setCount?.takeIf { it > 0 }
        ?: exercise.sets.mapNotNull { it.setPosition }.distinct().size
    // Counts of 0 and 1 both take the singular abbreviation.
    val setUnit = if (setsCount <= 1) getString(sdkStrings, LocalizationKey.ExerciseLabelSetAbbr) else getString(sdkStrings, LocalizationKey.ExerciseLabelSetsAbbr)
    // The parts are joined with ", " as the exercise label, the name, then the count followed by
    // the unit.
    val adaText = getString(sdkStrings, LocalizationKey.AdaExercise) + ", " + exercise.name + ", $setsCount " + setUnit
    val adaHint = getString(sdkStrings, LocalizationKey.AdaOpenExercisePreview)

    // clearAndSetSemantics drops all child semantics, so the thumbnail and arrow clickables are
    // not exposed separately to accessibility services. The custom action returns true to report
    // that the click was handled.
    Row(
        modifier = modifier
            .clearAndSetSemantics {
                contentDescription = adaText
                onClick(label = adaHint) {
                    onVideoClick(exercise)
                    true
                }
                role = Role.Button
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // サークルと線の描画
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // エクササイズが最初のエクササイズ以外のときはサークルを表示する
            if (!isFirstBlock) {
                // The dot appears only on rows that are not the first. Its 11dp top padding lowers
                // it to sit beside the text.
                Box(
                    modifier = Modifier
                        .padding(top = 11.dp)
                        .padding(
                            horizontal = 2.dp,
                        )
                        .size(11.dp)
                        .clip(CircleShape)
                        .background(getColor(sdkColors, "light_purple")),
                )
            }

            // fillMaxHeight stretches the 2dp line through the full row height, so consecutive
            // rows form one continuous timeline.
            Divider(
                modifier = Modifier
                    .padding(
                        top = 4.dp,
                    )
                    .padding(
                        horizontal = 7.dp,
                    )
                    .fillMaxHeight()
                    .width(2.dp),
                color = brandMediumGrey,
            )
        }

        // テキストの描画
        if (isDisableSmartWorkouts) {
            // fillMaxWidth(0.6f) takes 60% of the width the Row offers, and the thumbnail or
            // spacer after it takes what is left.
            ExercisePrescriptionLegacy(
                modifier = Modifier
                    .padding(start = 16.dp)
                    .fillMaxWidth(0.6f)
                    .fillMaxHeight(),
                exercise = exercise,
            )
        } else {
            ExercisePrescription(
                modifier = Modifier
                    .padding(start = 16.dp)
                    .fillMaxWidth(0.6f)
                    .fillMaxHeight(),
                exerciseName = exercise.name, setsCount
            )
        }
        // サムネイルと各種アイコンの描画
        if (exercise.thumbnail != null) {
            // As the row's only weighted child, the thumbnail receives all of the remaining width.
            val thumbnailModifier: Modifier = Modifier
                .weight(0.4f)
                .align(Alignment.Top)
                .padding(top = 4.dp, bottom = 8.dp)
                .clickable {
                    onVideoClick(exercise)
                }
            ExerciseVideoPreview(
                thumbnailModifier,
                exercise.thumbnail,
            )
        } else {
            // The spacer takes the leftover width and pushes the arrow to the end of the row.
            Spacer(modifier = Modifier.weight(1f))
            val arrowModifier = Modifier
                .align(Alignment.Top)
                .padding(end = 24.dp)
                .clickable {
                    onVideoClick(exercise)
                }
            // contentDescription is null because the row's own semantics already describe this
            // action.
            Icon(
                imageVector = Icons.Filled.ArrowForwardIos,
                contentDescription = null,
                modifier = arrowModifier,
                tint = MaterialTheme.colors.onSurface,
            )
        }
    }
}
