/*
 * Declares one suspend call that loads a member's progress graphs for a given Timeframe.
 */
package com.dordarix.data.service

import com.dordarix.data.model.remote.ProgressInfoResponse
import com.dordarix.ui.progress.Timeframe

interface ProgressService {
    suspend fun getGraphs(memberId: String, timeframe: Timeframe): ProgressInfoResponse
}
