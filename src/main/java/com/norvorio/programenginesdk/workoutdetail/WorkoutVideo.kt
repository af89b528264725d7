/*
 * Shows an exercise's prescription beside a close button, with the exercise's video below it when
 * there is one. The caller controls dismissal through the optional callback, and no state is kept
 * here.
 */
package com.norvorio.programenginesdk.workoutdetail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.norvorio.programenginesdk.data.model.local.ExerciseData
import com.norvorio.programenginesdk.uicomponents.player.VideoPlayer

@Composable
fun WorkoutVideo(
  exercise: ExerciseData,
  onDismiss: (() -> Unit)? = null
) {
  Surface {
    Column(
      modifier = Modifier.fillMaxWidth(),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {
      Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
      ) {
        // weight(1f) gives the prescription all width left after the icon button is measured, so
        // the close button stays at the row's end.
        ExercisePrescriptionLegacy(
          modifier = Modifier
            .weight(1f)
            .padding(horizontal = 16.dp, vertical = 8.dp),
          exercise = exercise
        )
        IconButton(
          modifier = Modifier
            .align(Alignment.Top),
          onClick = { onDismiss?.invoke() }
        ) {
          Icon(
            imageVector = Icons.Rounded.Close,
            contentDescription = null
          )
        }
      }
      // A null video leaves out the player entirely, so the surface holds only the header row.
      exercise.video?.let {
        // The player gets a fixed 300dp height, and the flags ask for automatic playback with
        // sound and no looping.
        VideoPlayer(
          modifier = Modifier
            .requiredHeight(300.dp),
          videoUri = it,
          repeatVideo = false,
          autoPlay = true,
          muteVideo = false
        )
      }
    }
  }
}
