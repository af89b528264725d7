/*
 * Result wrapper: Success holds data, Failure holds a Throwable, and Loading flags progress.
 */
package com.norvorio.nutritiontrackersdk.data.repository

sealed class Response<out T> {
    data class Success<out T>(val data: T) : Response<T>()
    data class Failure<out T>(val e: Throwable) : Response<T>()
    data class Loading<out T>(val isLoading: Boolean = true) : Response<T>()
}
