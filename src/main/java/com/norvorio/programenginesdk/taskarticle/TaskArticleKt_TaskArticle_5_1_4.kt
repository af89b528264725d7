/*
 * Callback that calls the view model's trackDocumentOpened each time it runs.
 */
package com.norvorio.programenginesdk.taskarticle

internal class TaskArticleKt_TaskArticle_5_1_4(private val viewModel: TaskArticleViewModel) : Function0<Unit> {
  override operator fun invoke() {
    viewModel.trackDocumentOpened()
  }
}
