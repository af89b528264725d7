package com.dordarix.twilio.repository

import com.dordarix.twilio.data.mapper.GiphyMapper
import com.dordarix.twilio.data.models.GiphyInfo
import com.dordarix.twilio.service.GiphyService
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GiphyRepository @Inject constructor(
    private val service: GiphyService,
    private val mapper: GiphyMapper,
    private val dispatcher: CoroutineDispatcher,
) {
    /**
     * One emission with the GIF links found for the term; a failed call ends the flow with its error.
     */
    fun searchGif(term: String): Flow<GiphyInfo> = flow {
        emit(mapper.map(service.searchGif(term)))
    }.flowOn(dispatcher)
}
