package com.dordarix.ui.learn

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norvorio.programenginesdk.learnarticle.LearnColumnList
import com.dordarix.R
import com.dordarix.ui.theme.SuApplicationTheme
import com.dordarix.ui.theme.body
import com.dordarix.ui.theme.caption2
import com.dordarix.ui.theme.title3
import com.dordarix.ui.uicomponents.AppTopBar
import com.dordarix.ui.uicomponents.ErrorDialog
import com.dordarix.ui.uicomponents.LoadingIndicator
import com.dordarix.ui.util.weight

@Composable
fun LearnScreen(
    modifier: Modifier = Modifier,
    viewModel: LearnViewModel,
    onBackAction: (() -> Unit)? = null,
    onOpenArticleClick: ((Int) -> Unit)? = null,
) {
    // These flags are held with remember, not in the view model, so they reset when the screen
    // leaves composition and are not saved across configuration changes.
    var peIsLoading by remember { mutableStateOf(false) }
    var peError by remember { mutableStateOf<Throwable?>(null) }

    // Collection pauses while the lifecycle is below STARTED.
    val peSdkState by viewModel.peSdkState.collectAsStateWithLifecycle()

    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        AppTopBar(
            title = stringResource(R.string.all_tasks),
            onBackAction = onBackAction
        )

        when (peSdkState) {
            PedSdkState.Loading -> LoadingIndicator()

            PedSdkState.NotFound -> {
                // Nothing is shown when no content was found
            }

            is PedSdkState.Done -> {
                LearnColumnList(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    onArticleClick = onOpenArticleClick,
                    peDoneCurrentWeekLessonsText = MaterialTheme.typography.title3
                        .weight(FontWeight.W600),
                    peLearnTitleTextStyle = MaterialTheme.typography.body
                        .weight(FontWeight.W600),
                    onPrimary = MaterialTheme.colors.onPrimary,
                    primary = MaterialTheme.colors.primary,
                    learnContentTextStyle = MaterialTheme.typography.caption2
                        .weight(FontWeight.W500),
                    caption1 = MaterialTheme.colors.onSurface,
                    onError = MaterialTheme.colors.onError,
                    completedText = stringResource(R.string.completed),
                    completedTextStyle = MaterialTheme.typography.caption2
                        .weight(FontWeight.W500),
                    taskCompleted = SuApplicationTheme.elementColors.taskCompleted,
                    ic_check_mark = R.drawable.ic_check_mark,
                    onLoadingChange = { peIsLoading = it },
                    peErrorResetInit = { peError = it },
                )
                // The dialog is only drawn while the state is Done. An error that has not been
                // dismissed stays in peError and shows again when Done returns. Dismissing it sets
                // peError back to null.
                peError?.let { ErrorDialog(it, { peError = null }) }
            }

            else -> {
                // Other states show nothing
            }
        }
    }
    // This loading flag comes only from the list's onLoadingChange callback, separate from
    // PedSdkState.Loading. It is checked outside the when, so the indicator shows whatever the
    // current state is.
    if (peIsLoading) {
        LoadingIndicator()
    }
}
