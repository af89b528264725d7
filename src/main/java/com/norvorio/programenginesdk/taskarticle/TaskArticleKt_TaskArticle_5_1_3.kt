/*
 * Error callback that passes each Throwable it receives straight to the view model's
 * errorOccurred.
 */
package com.norvorio.programenginesdk.taskarticle

internal class TaskArticleKt_TaskArticle_5_1_3(private val viewModel: TaskArticleViewModel) : Function1<Throwable, Unit> {
  override operator fun invoke(it: Throwable) {
    viewModel.errorOccurred(it)
  }
}
