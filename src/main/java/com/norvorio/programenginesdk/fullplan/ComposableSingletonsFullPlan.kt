/*
 * Holds two composable lazy-list item lambdas, each emitting a blank 16dp-wide spacer, stored as
 * object fields so every use shares one instance instead of allocating anew.
 */
package com.norvorio.programenginesdk.fullplan

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object `ComposableSingletons$FullPlanKt` {
    internal val lambda_1: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.width(16.dp))
    }

    /**
     * Same content as lambda_1 but a distinct instance.
     */
    internal val lambda_2: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.width(16.dp))
    }
}
