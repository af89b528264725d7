/*
 * Stores a TemplateServingsRow fixed at five total servings, and a lambda that draws it inside a
 * Surface.
 */
package com.norvorio.nutritiontrackersdk.uicomponents

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

internal object TemplateServingsRowSingletons {
  val lambda1 = @Composable { TemplateServingsRow(totalServings = 5) }

  val lambda2 = @Composable { Surface { lambda1.invoke() } }
}
