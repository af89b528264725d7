/*
 * Provides a fixed 8 dp vertical gap as a lazy list item.
 */
package com.norvorio.programenginesdk.editplan

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Being a LazyItemScope lambda, it can be passed straight to a lazy list item call.
 */
internal val EditPlanSpacerItem: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(8.dp))
}
