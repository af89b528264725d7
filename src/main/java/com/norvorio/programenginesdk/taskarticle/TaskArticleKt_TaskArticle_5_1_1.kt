/*
 * Callback that asks the view model to toggle completion for the captured task's card id.
 */
package com.norvorio.programenginesdk.taskarticle

import com.norvorio.programenginesdk.data.model.local.Task

internal class TaskArticleKt_TaskArticle_5_1_1(private val viewModel: TaskArticleViewModel, private val task: Task) : Function0<Unit> {
  override operator fun invoke() {
    viewModel.toggleCompleted(task.cardId)
  }
}
