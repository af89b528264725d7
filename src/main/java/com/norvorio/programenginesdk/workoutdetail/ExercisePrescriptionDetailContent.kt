/*
 * Renders a scrollable detail view for one exercise: a centered grey handle bar, an optional video
 * that autoplays with sound, the exercise name, and one row for each prescribed set. Data flows
 * one way from the ExerciseData argument into the composables. The only state held is the scroll
 * position. Screen readers hear the video and each set row as single merged descriptions, and the
 * name is marked as a heading.
 */
package com.norvorio.programenginesdk.workoutdetail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.norvorio.programenginesdk.config.LocalizationKey
import com.norvorio.programenginesdk.data.model.local.ExerciseData
import com.norvorio.programenginesdk.theme.brandNeutralBlack
import com.norvorio.programenginesdk.theme.customDarkerGrey
import com.norvorio.programenginesdk.theme.getSdkStrings
import com.norvorio.programenginesdk.theme.getString
import com.norvorio.programenginesdk.theme.caption1
import com.norvorio.programenginesdk.theme.subhead
import com.norvorio.programenginesdk.uicomponents.player.VideoPlayer

/**
 * Stateless, so it recomposes purely from the given exercise; the whole column scrolls, including
 * the video.
 */
@Composable
fun ExercisePrescriptionDetailContent(exercise: ExerciseData) {
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .fillMaxWidth()
            .padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Padding is applied before width and height, so the 16 dp vertical margins sit outside
        // the 50 by 2 dp bar, and the background fills only the bar. The align call centers the
        // bar even though the column aligns its other children to the start.
        Spacer(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(vertical = 16.dp)
                .width(50.dp)
                .height(2.dp)
                .background(Color.LightGray)
        )

        // When video is null this block is skipped, and the name follows the bar directly.
        exercise.video?.let { video ->
            val videoDescription = getString(getSdkStrings(), LocalizationKey.AdaExerciseVideoPlayerDescription)
            // Replaces the player's own semantics with one localized description, so its inner
            // controls are not read out separately.
            Box(
                Modifier.clearAndSetSemantics { contentDescription = videoDescription },
                contentAlignment = Alignment.TopStart,
            ) {
                // requiredHeight ignores incoming height constraints and always takes 300 dp.
                VideoPlayer(
                    Modifier
                        .requiredHeight(300.dp),
                    video,
                    muteVideo = false,
                    autoPlay = true,
                )
            }
        }

        // Marking the name as a heading lets screen-reader users jump to it.
        Text(
            modifier = Modifier
                .padding(bottom = 8.dp)
                .semantics { heading() },
            text = exercise.name,
            color = brandNeutralBlack,
            style = MaterialTheme.typography.subhead
        )

        exercise.sets.forEach { set ->
            Row(
                modifier = Modifier
                    .padding(bottom = 16.dp)
                    // Read the whole set row as a single description
                    .clearAndSetSemantics {
                        // A null subtitle still leaves the separating space, so a label A reads as
                        // "A " with a trailing space.
                        contentDescription = "${set.setLabel} ${set.subtitle ?: ""}"
                    },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                WorkoutSummaryPill(label = set.setLabel)
                Text(
                    modifier = Modifier.padding(start = 8.dp),
                    text = set.subtitle ?: "",
                    color = customDarkerGrey,
                    style = MaterialTheme.typography.caption1
                )
            }
        }
        // Adds to the last row's 16 dp bottom padding, leaving 32 dp below the final set.
        Spacer(Modifier.height(16.dp))
    }
}
