/*
 * Zero-argument callback whose empty body makes each invocation do nothing.
 */
package com.dordarix.ui.dailylog

internal object DailyLogNoOp24 : kotlin.jvm.functions.Function0<kotlin.Unit> {
  override fun invoke() {
  }
}
