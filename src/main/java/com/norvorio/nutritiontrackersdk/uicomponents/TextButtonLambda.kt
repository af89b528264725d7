/*
 * Defines a private no-argument function object whose invoke does nothing and returns Unit.
 */
package com.norvorio.nutritiontrackersdk.uicomponents

private object TextButtonLambda : Function0<Unit> {
  override fun invoke() {}
}
