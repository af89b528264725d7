/*
 * Holds two item lambdas for a lazy list, each drawing a 16 dp horizontal gap; as object fields,
 * each lambda is created once and reused.
 */
package com.norvorio.programenginesdk.workoutdetail

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object `ComposableSingletons$AlternativeWorkoutsListKt` {

    /**
     * Both lambdas draw the same spacer and take a LazyItemScope receiver, so each fits as a list
     * item body.
     */
    @Suppress("unused")
    internal val `lambda-1`: @Composable (LazyItemScope.() -> Unit) = {
        Spacer(Modifier.width(16.dp))
    }

    @Suppress("unused")
    internal val `lambda-2`: @Composable (LazyItemScope.() -> Unit) = {
        Spacer(Modifier.width(16.dp))
    }
}
