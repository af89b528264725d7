package com.dordarix.ui.dailylog

import androidx.lifecycle.SavedStateHandle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import java.time.LocalDate

internal class NtLoadingObserver(
  private val savedStateHandle: SavedStateHandle,
  private val viewModel: DailyLogViewModel,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val dateStr: String? = savedStateHandle["date"]
    val recipeIdArg: Long? = savedStateHandle["recipeId"]

    // The saved date is applied before setDate and load so both use it rather than the default.
    // The Log tab navigates with the route pattern itself, so "{date}" stands for no date.
    dateStr?.takeIf { runCatching { LocalDate.parse(it) }.isSuccess }?.let { viewModel._date.value = it }

    viewModel.ntSdkConfig.date = viewModel.date.value

    viewModel.load()

    // A missing, zero or negative recipe id opens no recipe.
    if (recipeIdArg != null && recipeIdArg > 0) {
      viewModel._sharedRecipeState.value = SharedRecipeState.ShowRecipe(id = recipeIdArg)
    }

    // This collect suspends for as long as the scope lives, so it must stay the last step.
    viewModel.ntEventTracker
      .events
      .onEach(action = NtLoadingEventCollector(viewModel = viewModel))
      .collect()
  }
}
