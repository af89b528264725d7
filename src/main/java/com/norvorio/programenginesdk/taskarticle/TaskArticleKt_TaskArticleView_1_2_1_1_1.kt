/*
 * Turns pinch gestures into changes of a shared scale state.
 */
package com.norvorio.programenginesdk.taskarticle

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.geometry.Offset

internal class TaskArticleKt_TaskArticleView_1_2_1_1_1(private val scale: MutableFloatState) : Function4<Offset, Offset, Float, Float, Unit> {
  override operator fun invoke(
    centroid: Offset,
    pan: Offset,
    zoom: Float,
    rotation: Float,
  ) {
    // Only zoom is used, and the scale multiplies across gestures: a scale of 1.0 with zooms 1.5
    // then 2.0 ends at 3.0.
    scale.floatValue *= zoom
  }
}
