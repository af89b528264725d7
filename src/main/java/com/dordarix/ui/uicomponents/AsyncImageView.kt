/*
 * Loads an image from an optional URL with Coil and draws it, passing the caller's modifier,
 * scaling and alpha straight through.
 */
package com.dordarix.ui.uicomponents

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.compose.AsyncImage
import coil.request.ImageRequest

/**
 * Defaults are Crop scaling, crossfade on, full opacity and no placeholder painter.
 */
@Composable
fun AsyncImageView(
    modifier: Modifier = Modifier,
    imageUrl: String? = null,
    contentDescription: String? = null,
    contentScale: ContentScale = ContentScale.Crop,
    crossFade: Boolean = true,
    alpha: Float = 1f,
    placeholder: Painter? = null
) {
    // Coil's request builder needs an Android Context, taken from the current composition.
    val context = LocalContext.current
    // The request is rebuilt on each recomposition from the current URL and crossfade flag.
    AsyncImage(
        model = ImageRequest.Builder(context)
            .data(imageUrl)
            .crossfade(crossFade)
            .build(),
        contentDescription = contentDescription,
        modifier = modifier,
        // The placeholder is also shown when loading fails
        placeholder = placeholder,
        error = placeholder,
        contentScale = contentScale,
        alpha = alpha
    )
}
