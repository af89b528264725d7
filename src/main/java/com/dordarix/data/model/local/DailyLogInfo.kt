/*
 * Pairs a request status with the daily log it produced; the log defaults to null.
 */
package com.dordarix.data.model.local

data class DailyLogInfo(val status: RequestStatus, val dailyLogData: DailyLogData? = null)
