/*
 * Wraps the login call in a cold flow that runs the service on the injected dispatcher and emits
 * its response unchanged, once per collection.
 */
package com.dordarix.data.repository

import com.dordarix.data.model.remote.LoginResponse
import com.dordarix.data.service.LoginService
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class LoginRepository @Inject constructor(
    private val service: LoginService,
    private val dispatcher: CoroutineDispatcher
) {

    suspend fun login(userName: String, password: String): Flow<LoginResponse> {
        return flow {
            // Errors from the service are not caught here and reach the collector.
            emit(service.login(userName, password))
        }.flowOn(dispatcher)
    }
}
