/*
 * Renders a task-rating screen. RateTask gets loading, error and saved-rating state from a
 * Hilt-provided RateTaskViewModel, reports that state through the caller's callbacks, and passes
 * its own rating and difficulty state to RateTaskContent. StarRating lays out a row of Star items
 * numbered from 1. Each Star fills itself when its index is at or below the current rating and
 * reports clicks upward, so a tap travels through onRatingChanged back to whoever holds the rating
 * state.
 */
package com.norvorio.programenginesdk.ratetask

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.norvorio.programenginesdk.config.LocalizationKey
import com.norvorio.programenginesdk.theme.SdkIcons
import com.norvorio.programenginesdk.theme.SdkTheme
import com.norvorio.programenginesdk.theme.getBrandBlurple
import com.norvorio.programenginesdk.theme.getBrandDarkGrey
import com.norvorio.programenginesdk.theme.getIcon
import com.norvorio.programenginesdk.theme.getSdkStrings
import com.norvorio.programenginesdk.theme.getString
import com.norvorio.programenginesdk.utils.ErrorHandler
import com.norvorio.programenginesdk.utils.SdkErrorHandler

@Composable
fun RateTask(
    modifier: Modifier = Modifier,
    taskId: Int,
    onTaskRated: ((taskId: Int) -> Unit)? = null,
    onIsLoading: ((isLoading: Boolean) -> Unit)? = null,
    onError: ((Throwable) -> Unit)? = null,
    backAction: (() -> Unit)? = null,
    errorHandler: ErrorHandler? = SdkErrorHandler()
) {
    // Obtained through Hilt, so recompositions of this screen get the same instance rather than a
    // new one.
    val viewModel: RateTaskViewModel = hiltViewModel()
    val isLoading = viewModel.isLoading.observeAsState()
    // The callback runs on every recomposition in which the loading value is non-null, not only
    // when it changes, so callers may receive the same value repeatedly.
    isLoading.value?.let {
        onIsLoading?.invoke(it)
    }
    // When onError is given, the error goes there and is then cleared. Only without onError does
    // errorHandler show a dialog: dismissing it clears the error and runs backAction, while
    // retrying only clears it. If both onError and errorHandler are null, the error is neither
    // reported nor cleared.
    viewModel.error.observeAsState().value?.let { error ->
        onError?.let { errorCallback ->
            errorCallback.invoke(error)
            viewModel.clearError()
        } ?: errorHandler?.ErrorDialog(
            onDismiss = {
                viewModel.clearError()
                backAction?.invoke()
            },
            onRetry = {
                viewModel.clearError()
            }
        )
    }

    // The empty handler swallows every system back press while this is composed, so the screen can
    // be left only by caller-driven navigation such as backAction.
    BackHandler(enabled = true) {
        // Back presses are consumed while rating
    }

    val rateSaved = viewModel.rateSaved.observeAsState()

    // Handle ONLY specific task completion
    LaunchedEffect(rateSaved.value) {
        // The effect is keyed on the saved value, so it reruns only when that value changes.
        // onTaskRated therefore fires once per switch to true; a change to false or null reruns
        // the effect without calling anything.
        if (rateSaved.value == true) {
            onTaskRated?.invoke(taskId)
        }
    }

    // Zero means no star is selected: the check starIndex <= rating in Star fails for every index
    // from 1, so all stars draw unfilled.
    val rating = remember { mutableIntStateOf(0) }
    val difficultyLevelDefault = DifficultyLevel.JustRight
    // Typed as nullable, so the content can hold no selection, though it starts at JustRight.
    val selectedDifficulty = remember { mutableStateOf<DifficultyLevel?>(difficultyLevelDefault) }
    val difficultyLevels = listOf(
        DifficultyLevel.TooEasy,
        DifficultyLevel.JustRight,
        DifficultyLevel.TooHard
    )
    val scrollState = rememberScrollState()

    SdkTheme {
        Surface {
            // The state holders themselves are passed, not their values, so RateTaskContent reads
            // and writes rating and difficulty directly.
            RateTaskContent(
                modifier = modifier,
                scrollState = scrollState,
                selectedRating = rating,
                isLoading = isLoading,
                difficultyLevels = difficultyLevels,
                selectedDifficulty = selectedDifficulty,
                viewModel = viewModel,
                taskId = taskId
            )
        }
    }
}

@Composable
fun Star(
    modifier: Modifier = Modifier,
    onStarClick: () -> Unit,
    starIndex: Int,
    rating: Int,
    enabled: Boolean
) {
    // Both strings act as format patterns: the description takes the current rating, and the click
    // label takes this star's index.
    val rateAda = getString(getSdkStrings(), LocalizationKey.AdaRatingSelected)
    val rateStarAda = getString(getSdkStrings(), LocalizationKey.AdaActionRatingSelect)

    Box(
        modifier = modifier
            .semantics(mergeDescendants = false) {
                contentDescription = rateAda.format(rating)
            }
            .clickable(onClickLabel = rateStarAda.format(starIndex)) {
                onStarClick()
            }
    ) {
        // With rating 3, stars 1 to 3 show filled and stars 4 and 5 show outlined. Changing the
        // rating cross-fades only the stars whose filled state flips.
        AnimatedContent(
            targetState = starIndex <= rating,
            transitionSpec = { fadeIn() togetherWith fadeOut() },
            label = ""
        ) { isFilled ->
            if (isFilled) {
                // The image carries a null description because the Box semantics already describe
                // the star; the tint switches to dark grey when disabled.
                Image(
                    painter = painterResource(id = getIcon(SdkIcons.RateStarFilled)),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(
                        if (enabled) getBrandBlurple() else getBrandDarkGrey()
                    )
                )
            } else {
                Image(
                    painter = painterResource(id = getIcon(SdkIcons.RateStar)),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(
                        if (enabled) getBrandBlurple() else getBrandDarkGrey()
                    )
                )
            }
        }
    }
}

@Composable
fun StarRating(
    modifier: Modifier = Modifier,
    rating: Int,
    maxRating: Int = 5,
    onRatingChanged: (Int) -> Unit,
    enabled: Boolean
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Stars are numbered from 1, so tapping star i sets the rating to i. A maxRating below 1
        // gives an empty row.
        for (i in 1..maxRating) {
            // A star stays clickable while disabled; the click is simply ignored here, so
            // onRatingChanged is called only while enabled.
            Star(
                onStarClick = {
                    if (enabled)
                        onRatingChanged(i)
                },
                starIndex = i,
                rating = rating,
                enabled = enabled
            )
            // A spacer follows every star, including the last, so the centered row carries a
            // trailing 12dp gap.
            Spacer(modifier = Modifier.width(12.dp))
        }
    }
}
