/*
 * Pairs a loaded value with the status of the request that produced it.
 */
package com.dordarix.twilio.data.models

data class RepositoryResult<T>(

   val data: T,
   val requestStatus: RepositoryRequestStatus
)
