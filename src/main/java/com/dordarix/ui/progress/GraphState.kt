/*
 * A graph is in one of two states: still loading, or done.
 */
package com.dordarix.ui.progress

sealed interface GraphState {
    object Loading : GraphState

    object Done : GraphState
}
