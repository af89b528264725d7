/*
 * Wraps a no-argument CommunityScreen call in a reusable composable lambda.
 */
package com.dordarix.ui.community

import androidx.compose.runtime.Composable

internal val communityScreenPreviewContent: @Composable () -> Unit = {
    CommunityScreen()
}
