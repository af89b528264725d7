/*
 * Renders the learn screen as a top bar above content chosen by the view model's SDK state, and
 * shows the article list only once that state is Done. The list reports its own loading and errors
 * through callbacks. This composable keeps both in local remembered state and turns them into a
 * loading indicator and a dismissible error dialog.
 */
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
    // Set only by the list's onIsLoading callback. remember keeps it across recompositions, but it
    // resets when the screen leaves composition.
    var peIsLoading by remember { mutableStateOf(false) }
    // Latest error reported by the list, where null means no dialog. A newer error replaces the
    // one being shown.
    var peError by remember { mutableStateOf<Throwable?>(null) }

    // collectAsStateWithLifecycle pauses collection while the lifecycle is below STARTED, so the
    // screen sees the newest state when it becomes visible again.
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

        // Only Loading and Done draw anything below the top bar; every other state leaves that
        // area empty.
        when (peSdkState) {
            PedSdkState.Loading -> LoadingIndicator()

            PedSdkState.NotFound -> {
                // Nothing is shown when no content was found
            }

            is PedSdkState.Done -> {
                LearnColumnList(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    onOpenArticleClick = onOpenArticleClick,
                    titleStyle = MaterialTheme.typography.title3
                        .weight(FontWeight.W600),
                    sectionStyle = MaterialTheme.typography.body
                        .weight(FontWeight.W600),
                    sectionColor = MaterialTheme.colors.onPrimary,
                    sectionBackgroundColor = MaterialTheme.colors.primary,
                    pillStyle = MaterialTheme.typography.caption2
                        .weight(FontWeight.W500),
                    pillColor = MaterialTheme.colors.onSurface,
                    pillBackground = MaterialTheme.colors.onError,
                    completedCopy = stringResource(R.string.completed),
                    completedStyle = MaterialTheme.typography.caption2
                        .weight(FontWeight.W500),
                    completedBackground = SuApplicationTheme.elementColors.taskCompleted,
                    completeIconResource = R.drawable.ic_check_mark,
                    onIsLoading = { peIsLoading = it },
                    onError = { peError = it },
                )
                // The dialog exists only inside the Done branch. Dismissing it clears peError, so
                // the next recomposition removes it.
                peError?.let { ErrorDialog(it, { peError = null }) }
            }

            else -> {
                // Other states show nothing
            }
        }
    }
    // This check sits outside the Column and the when block, so it does not depend on peSdkState
    // and follows only the list's callback.
    if (peIsLoading) {
        LoadingIndicator()
    }
}
