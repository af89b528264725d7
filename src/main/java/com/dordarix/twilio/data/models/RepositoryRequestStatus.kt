package com.dordarix.twilio.data.models

import com.dordarix.twilio.common.enums.ConversationsError

/**
 * Progress of a repository fetch: FETCHING, then COMPLETE or Error.
 */
sealed class RepositoryRequestStatus {
    object FETCHING : RepositoryRequestStatus()
    object SUBSCRIBING : RepositoryRequestStatus()
    object COMPLETE : RepositoryRequestStatus()
    data class Error(val error: ConversationsError) : RepositoryRequestStatus()
}
