/*
 * Models a request outcome as a shared Success object or an Error carrying a message.
 */
package com.dordarix.data.model.local

sealed class RequestStatus {
    data object Success : RequestStatus()
    class Error(val message: String) : RequestStatus()
}
