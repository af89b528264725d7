/*
 * Zero-argument callback; its empty body means invoking it has no effect.
 */
package com.dordarix.ui.dailylog

internal object DailyLogNoOp21 : kotlin.jvm.functions.Function0<kotlin.Unit> {
  override fun invoke() {
  }
}
