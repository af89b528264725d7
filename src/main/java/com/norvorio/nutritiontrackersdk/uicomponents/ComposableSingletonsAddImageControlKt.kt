/*
 * Stores one composable lambda that draws the rounded MoreVert icon at 28 dp, tinted with the
 * Material theme's primary color.
 */
package com.norvorio.nutritiontrackersdk.uicomponents

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ComposableSingletonsAddImageControlKt {
  val lambda1: @Composable() () -> Unit = {
    Icon(imageVector = Icons.Rounded.MoreVert, contentDescription = null, tint = MaterialTheme.colors.primary, modifier = Modifier.`size`(28.dp))
  }
}
