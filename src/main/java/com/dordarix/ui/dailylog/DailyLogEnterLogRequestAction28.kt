/*
 * Two-argument callback for a log request and an update flag; its empty body ignores both.
 */
package com.dordarix.ui.dailylog

import com.dordarix.data.model.remote.EnterLogRequest

internal object DailyLogEnterLogRequestAction28 : kotlin.jvm.functions.Function2<EnterLogRequest, kotlin.Boolean, kotlin.Unit> {
  override fun invoke(enterLogRequest: EnterLogRequest, updateExistingLog: kotlin.Boolean) {
  }
}
