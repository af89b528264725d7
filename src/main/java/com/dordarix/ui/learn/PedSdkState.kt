/*
 * Learn screen states while resolving which card id to show.
 */
package com.dordarix.ui.learn

sealed interface PedSdkState {
    class Done(
        val cardId: Int
    ) : PedSdkState

    object Loading : PedSdkState

    object NotFound : PedSdkState
}
