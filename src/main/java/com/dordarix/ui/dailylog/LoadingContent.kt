package com.dordarix.ui.dailylog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Box
import com.dordarix.ui.uicomponents.LoadingIndicator

/**
 * Full-screen loader while the day's log is loading.
 */
@Composable
fun LoadingContent() {
    Box(modifier = Modifier.fillMaxSize().background(MaterialTheme.colors.background)) {
        LoadingIndicator()
    }
}

/**
 * Full-screen loader while the nutrition SDK configuration is still loading.
 */
@Composable
fun SdkLoadingContent() {
    LoadingContent()
}
