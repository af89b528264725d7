/*
 * Keeps one composable lambda in an internal object so the same instance is reused: a cancel icon
 * whose spoken label is the localized close string, drawn with a fixed dark tint.
 */
package com.norvorio.programenginesdk.builder

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.norvorio.programenginesdk.config.LocalizationKey
import com.norvorio.programenginesdk.theme.getString
import com.norvorio.programenginesdk.theme.sdkStrings

internal object ComposableSingletonsBuilderSectionKt {
  internal val lambda1: @Composable () -> Unit =  {
    Icon(imageVector = Icons.Default.Cancel, contentDescription = getString(sdkStrings, LocalizationKey.AdaClose), tint = Color(0xFF2D2926)) 
  } 
}
