/*
 * Renders the two buttons of the repeat-workout dialog, stacked and centered in a full-width
 * column, with a 16dp spacer below them. Confirm passes its click to RepeatWorkoutConfirmAction
 * along with the scope, view model, workout, callback and both shared flags. Cancel only writes
 * the two MutableState flags. The caller owns showRepeatDialog and startButtonEnabled, so writes
 * here recompose whatever reads them elsewhere.
 */
package com.norvorio.programenginesdk.workoutdetail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.norvorio.programenginesdk.config.LocalizationKey
import com.norvorio.programenginesdk.data.model.local.TrackingEvent
import com.norvorio.programenginesdk.data.model.local.Workout
import com.norvorio.programenginesdk.theme.brandBlurple
import com.norvorio.programenginesdk.theme.brandLightGrey
import com.norvorio.programenginesdk.theme.brandViolet
import com.norvorio.programenginesdk.theme.brandWhite
import com.norvorio.programenginesdk.theme.getString
import com.norvorio.programenginesdk.theme.sdkStrings

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * onStartWorkoutClick may be null and is only forwarded to the confirm action, never called here;
 * workoutState is likewise only forwarded.
 */
@Composable
internal fun RepeatDialogButtons(
    startButtonEnabled: MutableState<Boolean>,
    showRepeatDialog: MutableState<Boolean>,
    coroutineScope: CoroutineScope,
    viewModel: WorkoutDetailViewModel,
    workout: Workout,
    onStartWorkoutClick: ((Int?, Int?, Int?, String, TrackingEvent.WorkoutStarted, TrackingEvent.WorkoutCompleted) -> Unit)?,
    workoutState: State<Workout?>,
) {
    // spacedBy(8.dp) puts 8dp between every pair of children, including between the cancel button
    // and the trailing spacer.
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The screen-reader description comes from a separate accessibility key, not the visible
        // label key, so TalkBack may announce different text than the button shows.
        val confirmDescription =
            getString(
                sdkStrings,
                LocalizationKey.AdaRepeatDialogConfirm
            )
        // Confirm closes the dialog, starts the workout and re-enables start once it has started.
        Button(
            onClick = RepeatWorkoutConfirmAction(
                coroutineScope, showRepeatDialog, viewModel, workout, onStartWorkoutClick, startButtonEnabled, workoutState
            ),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = brandBlurple,
                contentColor = brandWhite
            ),
            shape = RoundedCornerShape(18.dp),
            modifier =
                Modifier
                    .defaultMinSize(minWidth = 160.dp)
                    .semantics(mergeDescendants = false) {
                        // With mergeDescendants = false this node does not pull in its children's
                        // semantics, and this contentDescription is what accessibility services
                        // read for the button.
                        contentDescription = confirmDescription
                    }
        ) {
            Text(
                getString(
                    sdkStrings,
                    LocalizationKey.RepeatDialogConfirm
                )
            )
        }

        // Like confirm, cancel has a spoken description that is looked up separately from its
        // visible label.
        val cancelDescription =
            getString(
                sdkStrings,
                LocalizationKey.AdaRepeatDialogCancel
            )
        // Cancel needs both writes: hiding the dialog alone would leave startButtonEnabled
        // unchanged, so the start button could stay disabled after the dialog closes.
        Button(
            onClick = {
                showRepeatDialog.value = false
                startButtonEnabled.value = true
            },
            colors = ButtonDefaults.buttonColors(
                backgroundColor = brandLightGrey,
                contentColor = brandViolet
            ),
            shape = RoundedCornerShape(18.dp),
            modifier =
                Modifier
                    .defaultMinSize(minWidth = 160.dp)
                    .semantics(mergeDescendants = false) {
                        contentDescription = cancelDescription
                    }
        ) {
            Text(
                getString(
                    sdkStrings,
                    LocalizationKey.RepeatDialogCancel
                )
            )
        }
        // With the 8dp column gap before it, this spacer leaves 24dp below the cancel button.
        Spacer(
            modifier = Modifier.height(16.dp)
        )
    }
}
