/*
 * Fetches a member's progress graphs for a timeframe, maps the remote response to the local
 * ProgressInfo model through the injected mapper, and emits the result once.
 */
package com.dordarix.data.repository

import com.dordarix.data.mapper.Mapper
import com.dordarix.data.model.local.ProgressInfo
import com.dordarix.data.model.remote.ProgressInfoResponse
import com.dordarix.data.service.ProgressService
import com.dordarix.ui.progress.Timeframe
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ProgressRepository @Inject constructor(
    private val service: ProgressService,
    private val mapper: Mapper<ProgressInfoResponse, ProgressInfo>,
    private val dispatcher: CoroutineDispatcher
) {
    suspend fun getGraphs(memberId: String, timeframe: Timeframe): Flow<ProgressInfo> {
        return flow {
            // Nothing runs until collection; flowOn moves both this fetch and the mapping onto the
            // dispatcher.
            val graphs = service.getGraphs(memberId, timeframe)
            emit(mapper.map(graphs))
        }.flowOn(dispatcher)
    }
}
