/*
 * Declares one suspend call that logs in with a user name and password.
 */
package com.dordarix.data.service

import com.dordarix.data.model.remote.LoginResponse

interface LoginService {
    suspend fun login(userName: String, password: String): LoginResponse
}
