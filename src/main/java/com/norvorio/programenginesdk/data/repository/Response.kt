/*
 * Models an operation's outcome: success with data, failure with its throwable, or a loading flag.
 */
package com.norvorio.programenginesdk.data.repository

sealed class Response<out T> {
    data class Success<out T>(val data: T) : Response<T>()
    data class Failure<out T>(val e: Throwable) : Response<T>()
    data class Loading<out T>(val isLoading: Boolean = true) : Response<T>()
}
