package com.norvorio.nutritiontrackersdk.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import com.norvorio.nutritiontrackersdk.R

/**
 * Icons the SDK components draw next to their labels. Nullable, so a component shows its label
 * alone where an icon is left out.
 */
object SdkIcons {
    val amount: Painter?
        @Composable get() = painterResource(R.drawable.ic_portion)
}
