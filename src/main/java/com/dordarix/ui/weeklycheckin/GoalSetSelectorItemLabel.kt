/*
 * Renders a goal set name as Text in the theme's onBackground color, styled from caption1 with
 * font weight W500.
 */
package com.dordarix.ui.weeklycheckin

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import com.dordarix.ui.theme.caption1
import com.dordarix.ui.util.weight

private class GoalSetSelectorItemLabel(
  val setName: String,
) {
  @Composable
  fun invoke(rowScope: RowScope) {
    val typography = MaterialTheme.typography
    // The style comes from the weight helper applied to the current theme's caption1 and W500, so
    // theme changes reach the label.
    val typography1 = weight(
          style = typography.caption1,
          fontWeight = FontWeight.W500,
        )
    val colors = MaterialTheme.colors
    Text(
      text = setName,
      color = colors.onBackground,
      style = typography1,
    )
  }
}
