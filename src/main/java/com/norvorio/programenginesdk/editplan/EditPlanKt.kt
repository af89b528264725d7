/*
 * Shows an editable plan as a list of cards built from a Hilt-provided EditPlanViewModel, choosing
 * a name, item or title card for each entry of its plan list. Loading and error values are read
 * again on every recomposition and passed to caller callbacks. When no onError is given, errors go
 * to a dialog from the error handler instead. A refresh flag owned by the caller starts a reload
 * and is reset, and a non-null edit item adds an edit card above the list.
 */
package com.norvorio.programenginesdk.editplan

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import com.norvorio.programenginesdk.data.model.local.EditPlan
import com.norvorio.programenginesdk.data.model.local.TrackingScreen
import com.norvorio.programenginesdk.theme.SdkTheme
import com.norvorio.programenginesdk.theme.brandLightGrey
import com.norvorio.programenginesdk.uicomponents.cards.EditPlanCard
import com.norvorio.programenginesdk.uicomponents.cards.EditPlanNameCard
import com.norvorio.programenginesdk.uicomponents.cards.EditPlanTitleCard
import com.norvorio.programenginesdk.utils.ErrorHandler
import com.norvorio.programenginesdk.utils.SdkErrorHandler

/**
 * Every callback is optional; if errorHandler is null and onError is not given, an error is
 * observed but nothing is shown and it stays set.
 */
@Composable
fun EditPlan(
    modifier: Modifier = Modifier,
    onEditPlanNameClick: (() -> Unit)? = null,
    onCardClick: ((String) -> Unit)? = null,
    onEditCardClick: ((String, List<String>) -> Unit)? = null,
    onIsLoading: ((Boolean) -> Unit)? = null,
    onError: ((Throwable) -> Unit)? = null,
    refresh: MutableState<Boolean>? = null,
    backAction: (() -> Unit)? = null,
    errorHandler: ErrorHandler? = SdkErrorHandler(),
) {
    val model: EditPlanViewModel = hiltViewModel()

    val cards = model.planList.observeAsState()
    val editItem = model.editItem.observeAsState()

    // onIsLoading runs on every recomposition while the loading value is non-null, not only when
    // it changes, so it can receive the same value many times.
    model.isLoading.observeAsState().value?.let {
        onIsLoading?.invoke(it)
    }

    // With onError given, the error is cleared right after delivery so the same throwable is not
    // passed again on the next recomposition.
    model.error.observeAsState().value?.let {
        if (onError != null) {
            onError.invoke(it)
            model.clearError()
        } else {
            // Try again sets refresh to true, which the block below acts on, or reloads directly
            // when no refresh state was passed in.
            errorHandler?.ErrorDialog(
                onDismiss = {
                    model.clearError()
                    backAction?.invoke()
                },
                onRetry = {
                    model.clearError()
                    if (refresh != null) refresh.value = true else model.getEditPlan()
                }
            )
        }
    }

    // The flag is set back to false before getEditPlan runs, so setting it true once, for example
    // from the retry button, gives a single reload rather than one per recomposition.
    refresh?.apply {
        if (value) {
            value = false
            model.getEditPlan()
        }
    }

    // Keyed on Unit, tracking runs once when the screen enters composition and not on later
    // recompositions.
    LaunchedEffect(key1 = Unit) {
        model.trackScreen(TrackingScreen.EditPlan)
    }

    // editItem is set through model.editCard, which is reached only from the edit button when
    // onEditCardClick is null.
    if (editItem.value != null) {
        EditPlanEditCard()
    }

    SdkTheme {
        Surface(color = brandLightGrey) {

            Column(
                modifier = modifier.padding(horizontal = 16.dp)
            ) {
                val arrangement = Arrangement.spacedBy(12.dp)

                LazyColumn(verticalArrangement = arrangement) {
                    // While planList has no value, nothing is emitted, not even the trailing blank
                    // item.
                    cards.value?.let { dataList ->
                        items(dataList.size) {
                            // Entries of any other EditPlan type draw nothing but still take an
                            // item slot and its 12 dp gap.
                            when (val item = dataList[it]) {
                                is EditPlan.PlanName -> {
                                    EditPlanNameCard(planTitle = item.planName, onEditPlanNameClick = onEditPlanNameClick)
                                }

                                is EditPlan.ItemCard -> {
                                    // The elvis runs model.editCard only when onEditCardClick is
                                    // null; otherwise the caller's callback receives the title and
                                    // selected options instead.
                                    EditPlanCard(
                                        title = item.title,
                                        selectedOptions = item.selectedOptions,
                                        iconUrl = item.icon,
                                        editText = item.editText,
                                        onCardClick = {
                                            onCardClick?.invoke(item.title)
                                        },
                                        onEditClick = {
                                            onEditCardClick ?: model.editCard(item)
                                            onEditCardClick?.invoke(item.title, item.selectedOptions)
                                        })
                                }

                                is EditPlan.TitleCard -> {
                                    EditPlanTitleCard(title = item.title)
                                }

                                else -> {}
                            }
                        }

                        // This empty item has no height, but spacedBy still puts a 12 dp gap
                        // before it, leaving space after the last card.
                        item {
                            // BlankSpace
                        }
                    }
                }
            }
        }
    }
}

/**
 * The preview uses every default argument, so it still relies on hiltViewModel resolving
 * EditPlanViewModel.
 */
@Preview
@Composable
fun EditPlanPreview() {
    EditPlan()
}
