/*
 * Callback receiving an UpdateMacrosRequest and an updateExistingLog flag; its empty body ignores
 * both arguments.
 */
package com.dordarix.ui.dailylog

import com.dordarix.data.model.remote.UpdateMacrosRequest

internal object DailyLogUpdateMacrosAction29 : kotlin.jvm.functions.Function2<UpdateMacrosRequest, kotlin.Boolean, kotlin.Unit> {
  override fun invoke(request: UpdateMacrosRequest, updateExistingLog: kotlin.Boolean) {
  }
}
