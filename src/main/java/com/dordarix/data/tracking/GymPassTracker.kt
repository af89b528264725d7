/*
 * Sends a gym pass event to the repository, tagged with the stored user id, and suspends until the
 * request's flow finishes.
 */
package com.dordarix.data.tracking

import com.dordarix.data.datastore.UserManager
import com.dordarix.data.model.remote.GymPassEvent
import com.dordarix.data.repository.GymPassRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

@Singleton
class GymPassTracker @Inject constructor(
    private val userManager: UserManager,
    private val gymPassRepository: GymPassRepository
) {
    suspend fun trackGymPassEvent(event: GymPassEvent) {
        val userId = userManager.getUserInfoStatic(UserManager.USER_ID_KEY) ?: ""
        // Collecting is what runs the request; the empty catch drops errors so they don't reach
        // the caller.
        gymPassRepository.sendEvent(userId, event).catch { }.collect()
    }
}
