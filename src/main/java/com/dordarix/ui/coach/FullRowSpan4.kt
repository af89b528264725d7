/*
 * Gives every lazy-grid item it is applied to a span of two cells. The scope is not consulted.
 */
package com.dordarix.ui.coach

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

/** Full-row span (2 columns). */
private object FullRowSpan4 : (LazyGridItemSpanScope) -> GridItemSpan {
    override fun invoke(item: LazyGridItemSpanScope) = GridItemSpan(2)
}
