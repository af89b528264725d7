/*
 * Keeps one composable lambda in an internal object for reuse. Its RowScope receiver means it can
 * only run inside a Row. It shows the localized done-customizing text in capitals at 14sp, with
 * 12dp of vertical padding.
 */
package com.norvorio.programenginesdk.builder

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.norvorio.programenginesdk.config.LocalizationKey
import com.norvorio.programenginesdk.theme.getString
import com.norvorio.programenginesdk.theme.sdkStrings

internal object ComposableSingletonsWorkoutCustomizerKt {
  /**
   * Kotlin's uppercase() ignores the device locale, so the text is capitalised the same way in
   * every locale.
   */
  internal val lambda1: @Composable RowScope.() -> Unit =  {
    Text(text = getString(sdkStrings, LocalizationKey.DoneCustomizingWorkout).uppercase(),
        modifier = Modifier.padding(vertical = 12.dp), style = TextStyle(fontSize = 14.sp)) 
  } 
}
