/*
 * Renders the fixed caption "Goal Set 1" in neutralGray5 with the theme's caption2 style, 8 dp
 * below whatever sits above it.
 */
package com.norvorio.nutritiontrackersdk.uicomponents

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norvorio.nutritiontrackersdk.theme.SdkTheme
import com.norvorio.nutritiontrackersdk.theme.neutralGray5

/**
 * Fills the subtitle slot of macroViewLambda7. Its text and styling match macroViewLambda9, but
 * the two are separate values.
 */
internal val macroViewLambda6: @Composable () -> Unit = { Text(text = "Goal Set 1",modifier =
      Modifier.padding(top = 8.dp),color = neutralGray5,style =
      SdkTheme.typography.caption2) }
