/*
 * Holds one composable lambda that renders VideoPlayer for a fixed remote MP4 address.
 */
package com.dordarix.ui.uicomponents

import androidx.compose.runtime.Composable

object ComposableSingletons_VideoPlayerKt {
    internal val lambda_1: @Composable () -> Unit = {
        VideoPlayer(
            videoUri = "https://cdn.example/pe/assets/exercise/video/916.mp4"
        )
    }
}
