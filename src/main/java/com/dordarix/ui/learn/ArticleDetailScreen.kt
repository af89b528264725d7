/*
 * Shows one task article picked by the view model's SDK state, layering a top bar, a loading
 * overlay and error dialogs over it in a full-size box. The state is collected and branched on:
 * Done shows the article when its card id is positive, Loading shows only a spinner, and NotFound
 * shows an error that leads back. Loading and error reports from the article are kept in local
 * remembered state, so the overlays redraw without going through the view model.
 */
package com.dordarix.ui.learn

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.norvorio.programenginesdk.taskarticle.TaskArticle
import com.norvorio.programenginesdk.taskarticle.TaskArticleStyle
import com.norvorio.programenginesdk.uicomponents.buttons.CompleteButtonStyle
import com.dordarix.R
import com.dordarix.ui.theme.SuApplicationTheme
import com.dordarix.ui.theme.body
import com.dordarix.ui.theme.caption1
import com.dordarix.ui.uicomponents.AppTopBar
import com.dordarix.ui.uicomponents.ErrorDialog
import com.dordarix.ui.uicomponents.LoadingIndicator
import com.dordarix.ui.util.weight

@Composable
fun ArticleDetailScreen(
    modifier: Modifier = Modifier,
    viewModel: LearnViewModel,
    onBackAction: (() -> Unit)? = null,
) {
    // Collection pauses while the lifecycle is below started and resumes with the latest value.
    val peSdkState by viewModel.peSdkState.collectAsStateWithLifecycle()
    // The article's callbacks write this flag and the spinner below reads it, which ties the
    // overlay to the article's own loading.
    var peIsLoading by remember { mutableStateOf(false) }
    var peError: Throwable? by remember { mutableStateOf<Throwable?>(null) }
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Binding the state to a local value lets the Done branch smart cast and read cardId.
        when (val currState = peSdkState) {
            is PedSdkState.Done -> {
                // An id of zero or below counts as no task, so a card id of 0 shows the not-found
                // dialog instead of the article.
                if (currState.cardId > 0) {
                    TaskArticle(
                        modifier = Modifier.systemBarsPadding(),
                        taskId = currState.cardId,
                        useCompletedCheckmark = true,
                        onIsLoading = { peIsLoading = it },
                        onError = { peError = it },
                        onManuallyCompletedTask = { isSuccess ->
                            if (isSuccess) {
                                // Goes back only when manual completion succeeds, so a failed
                                // completion leaves the user on the article.
                                onBackAction?.invoke()
                            }
                        },
                        taskArticleStyle = TaskArticleStyle(
                            titleStyle = MaterialTheme.typography.body.weight(FontWeight.W700),
                            subTitleStyle = MaterialTheme.typography.caption1.weight(FontWeight.W400),
                            completeButtonStyle = CompleteButtonStyle(
                                buttonBackgroundCompleted = SuApplicationTheme.colors.primaryVariantLightTheme,
                                buttonBackgroundUnCompleted = MaterialTheme.colors.primary,
                                buttonTextCompleted = MaterialTheme.colors.primary,
                                buttonTextUnCompleted = MaterialTheme.colors.onPrimary
                            ),
                            primaryButtonColor = MaterialTheme.colors.primary
                        )
                    )
                } else {
                    ErrorDialog(message = stringResource(R.string.task_not_found), onDismiss = { onBackAction?.invoke() })
                }
                // Because it comes after the article in the Box, the top bar draws above it.
                AppTopBar(onBackAction = onBackAction)
                if (peIsLoading) {
                    LoadingIndicator()
                }
                // Dismissing sets peError to null, which hides the dialog until the article
                // reports another error.
                peError?.let {
                    ErrorDialog(
                        throwable = it,
                        onDismiss = { peError = null }
                    )
                }
            }

            PedSdkState.Loading -> {
                LoadingIndicator()
            }

            // Uses the same message and back action as a non-positive card id.
            PedSdkState.NotFound -> {
                ErrorDialog(message = stringResource(R.string.task_not_found), onDismiss = { onBackAction?.invoke() })
            }

            else -> {}
        }
    }
}
