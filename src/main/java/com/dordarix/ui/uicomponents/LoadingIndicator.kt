/*
 * Covers all the available space with a transparent box that catches clicks, and centres a spinner
 * in the theme's primary colour over whatever lies underneath.
 */
package com.dordarix.ui.uicomponents

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview

import com.dordarix.ui.theme.SuApplicationTheme

@Composable
fun LoadingIndicator() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Transparent)
            // Consumes clicks so the content underneath can't be used while loading
            .clickable(
                onClick = {}
            )
    ) {
        // Without a progress value the spinner is indeterminate, so it keeps turning for as long
        // as it is shown.
        CircularProgressIndicator(
            modifier = Modifier.align(Alignment.Center),
            color = SuApplicationTheme.colors.primaryTheme
        )
    }
}

/**
 * The preview wraps the indicator in the app theme because the spinner colour is read from it.
 */
@Preview
@Composable
private fun DefaultPreview() {
    SuApplicationTheme {
        LoadingIndicator()
    }
}
