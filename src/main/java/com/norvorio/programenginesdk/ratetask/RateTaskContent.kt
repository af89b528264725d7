/*
 * Shows the post-workout rating screen and sends the user's star rating and difficulty choice to
 * RateTaskViewModel.saveRate. The caller owns all the state (rating, difficulty, loading flag and
 * scroll position), and the screen reads and writes it directly. The prompts, stars and difficulty
 * items sit in a scrolling column, while the save button stays outside it at the bottom. While
 * isLoading holds true, the inputs and the save button are disabled; a null value counts as not
 * loading. A successful tap on save clears the rating to 0 and the difficulty to null.
 */
package com.norvorio.programenginesdk.ratetask

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.ScrollState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.norvorio.programenginesdk.config.LocalizationKey
import com.norvorio.programenginesdk.theme.brandBlurple
import com.norvorio.programenginesdk.theme.secondaryLightBlue
import com.norvorio.programenginesdk.theme.defaultBoldCallout
import com.norvorio.programenginesdk.theme.header1
import com.norvorio.programenginesdk.theme.title2
import com.norvorio.programenginesdk.theme.getString
import com.norvorio.programenginesdk.theme.sdkStrings
import com.norvorio.programenginesdk.uicomponents.buttons.CompleteButton

/**
 * FlowRow is an experimental layout API, so this opt-in is needed for the difficulty row to
 * compile.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun RateTaskContent(
    modifier: Modifier = Modifier,
    scrollState: ScrollState,
    selectedRating: MutableIntState,
    isLoading: State<Boolean?>,
    difficultyLevels: List<DifficultyLevel>,
    selectedDifficulty: MutableState<DifficultyLevel?>,
    viewModel: RateTaskViewModel,
    taskId: Int,
) {
    // The outer column holds only the scrolling area and the save button, so the button stays
    // below the scrolling content rather than scrolling with it.
    Column(modifier = modifier.fillMaxSize().padding(horizontal = 16.dp)) {
        // weight(1f) gives this column the height left after the button is measured, which gives
        // verticalScroll a bounded height to scroll within.
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .verticalScroll(scrollState)
                    .weight(1f),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The two localized lines are joined with " \n ", so the second line starts with a
            // space.
            Text(
                text =
                "${sdkStrings.getString(LocalizationKey.RateTaskTitleWorkoutComplete)} \n ${sdkStrings.getString(
                    LocalizationKey.RateTaskTitleCongrats,
                )}",
                modifier =
                    Modifier
                        .padding(top = 50.dp)
                        .semantics {
                            // Marking the title as a heading lets screen-reader users jump
                            // straight to it.
                            heading()
                            contentDescription = "Rate task screen"
                        },
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.header1,
            )
            // clip comes before background so that the gradient is drawn inside the rounded 4dp
            // corners; with the order swapped, the corners would be square.
            Box(
                modifier =
                    Modifier
                        .padding(top = 38.dp)
                        .width(90.dp)
                        .height(8.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .background(
                            brush = Brush.horizontalGradient(
                                colors = listOf(brandBlurple, secondaryLightBlue),
                            ),
                        ),
            )
            // copy keeps the callout size and other style settings but swaps bold for normal
            // weight.
            Text(
                text = sdkStrings.getString(LocalizationKey.RateTaskHelpUsImprove),
                modifier = Modifier.padding(top = 45.dp),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.defaultBoldCallout
                    .copy(fontWeight = FontWeight.Normal),
            )
            // The required marker goes on its own line under the question, because only the rating
            // is needed to enable saving.
            Text(
                text =
                "${sdkStrings.getString(LocalizationKey.RateTaskDidYouEnjoyTheWorkout)} " +
                    "\n ${sdkStrings.getString(LocalizationKey.RateTaskRequired)}",
                modifier =
                    Modifier
                        .padding(top = 36.dp)
                        .semantics {
                            contentDescription = "Rating question"
                            heading()
                        },
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.title2,
            )
            // StarRating already reports stars from 1, so the value is stored as given and 0 still
            // means no star chosen.
            StarRating(
                modifier = Modifier.padding(top = 16.dp),
                rating = selectedRating.value,
                onRatingChanged = { selectedRating.value = it },
                enabled = isLoading.value != true,
            )
            Text(
                text = sdkStrings.getString(LocalizationKey.RateTaskHowDifficultWasTheWorkout),
                modifier = Modifier.padding(top = 40.dp),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.title2,
            )
            // With at most three items per row, the three difficulty levels share one row when
            // they fit and wrap otherwise.
            FlowRow(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalArrangement = Arrangement.Top,
                maxItemsInEachRow = 3,
            ) {
                // Items appear in the order of difficultyLevels, and a level listed twice would
                // show twice, with both copies selected together.
                for (level in difficultyLevels) {
                    // This when is used as a value, so it must cover every DifficultyLevel; adding
                    // a new level will not compile until a string is mapped here.
                    val text = when (level) {
                        DifficultyLevel.TooEasy -> sdkStrings.getString(LocalizationKey.RateTaskTooEasy)
                        DifficultyLevel.JustRight -> sdkStrings.getString(LocalizationKey.RateTaskJustRight)
                        DifficultyLevel.TooHard -> sdkStrings.getString(LocalizationKey.RateTaskTooHard)
                    }
                    DifficultyItem(
                        modifier =
                            Modifier
                                .semantics {
                                    // The checkbox role, together with the Selected or Unselected
                                    // state, tells screen readers whether this level is the chosen
                                    // one.
                                    role = Role.Checkbox
                                    contentDescription = text
                                    stateDescription = if (selectedDifficulty.value == level) {
                                        "Selected"
                                    } else {
                                        "Unselected"
                                    }
                                    // This accessibility action sets the same single selection as
                                    // a tap, and returning true reports the action as handled.
                                    onClick {
                                        // Only one level can be selected because every item writes
                                        // the one shared state, and choosing the selected level
                                        // again keeps it selected.
                                        selectedDifficulty.value = level
                                        true
                                    }
                                }.padding(end = 8.dp, bottom = 8.dp),
                        label = text,
                        selected = selectedDifficulty.value == level,
                        onClick = { selectedDifficulty.value = level },
                        enabled = isLoading.value != true,
                    )
                }
            }
        }
        val saveText = sdkStrings.getString(LocalizationKey.RateTaskSave)
        val saveNotEnabledText = sdkStrings.getString(LocalizationKey.AdaRatingSaveNotEnabled)
        val saveSeeSummaryText = sdkStrings.getString(LocalizationKey.AdaActionsSaveSeeSummary)
        // Only a rating is required, and a difficulty is optional; for example, rating 3 with
        // isLoading null enables save, while the same rating with isLoading true does not.
        val isSaveEnabled = selectedRating.value > 0 && isLoading.value != true
        // A missing difficulty is sent as JustRight's code, so rating 4 with no choice calls
        // saveRate(taskId, 4, JustRight.difficultyLevel). Both inputs are reset as soon as
        // saveRate returns, and the rating of 0 then disables the button.
        val onSave = {
            viewModel.saveRate(
                taskId,
                selectedRating.value,
                selectedDifficulty.value?.difficultyLevel ?: DifficultyLevel.JustRight.difficultyLevel,
            )
            selectedRating.value = 0
            selectedDifficulty.value = null
        }
        // clearAndSetSemantics drops whatever semantics CompleteButton sets itself, so the
        // description, state and click action must all be declared here.
        CompleteButton(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
                    .clearAndSetSemantics {
                        contentDescription = saveText
                        // The "not enabled" state is announced only when no star is chosen, not
                        // when save is disabled only by loading.
                        if (selectedRating.value <= 0) {
                            stateDescription = saveNotEnabledText
                        }
                        // isSaveEnabled is captured at composition, so the action runs onSave only
                        // when the button is enabled, and returning false reports a disabled click
                        // as not handled.
                        onClick(label = saveSeeSummaryText) {
                            if (isSaveEnabled) onSave()
                            isSaveEnabled
                        }
                    },
            text = saveText,
            onButtonClick = onSave,
            enabled = isSaveEnabled,
        )
    }
}
