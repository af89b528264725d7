package com.dordarix.data.twilio

import android.content.Context
import com.dordarix.data.datastore.UserManager
import com.dordarix.data.model.local.ProfileInfo
import com.dordarix.data.model.local.RequestStatus
import com.dordarix.data.model.local.TrackingEvent
import com.dordarix.data.model.local.TrackingScreen
import com.dordarix.data.model.remote.GymPassEvent
import com.dordarix.data.repository.TwilioRepository
import com.dordarix.data.tracking.GymPassTracker
import com.dordarix.data.tracking.SegmentTracker
import com.dordarix.twilio.data.models.LastMessageInfo
import com.dordarix.twilio.data.models.MemberInfo
import com.dordarix.twilio.manager.MessageListener
import com.dordarix.twilio.manager.TwilioLoginManager
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import timber.log.Timber

@Singleton
class TwilioManager @Inject constructor(
    @ApplicationContext val appContext: Context,
    private val twilioLoginManager: TwilioLoginManager,
    private val twilioRepo: TwilioRepository,
    private val userManager: UserManager,
    private val gymPassTracker: GymPassTracker,
    private val segmentTracker: SegmentTracker,
) {

    private var accessToken: String? = null
    var conversationId: String? = null

    private val scope = CoroutineScope(Job() + Dispatchers.IO)

    private val _lastMessage = MutableStateFlow<LastMessageInfo?>(null)
    val lastMessage: StateFlow<LastMessageInfo?> = _lastMessage

    private val _unreadCount = MutableStateFlow(0)
    val unreadCount: StateFlow<Int> = _unreadCount

    private val _twilioError = MutableStateFlow<Throwable?>(null)
    val twilioError: StateFlow<Throwable?> = _twilioError

    private val messageListener = object : MessageListener {
        override fun onNewMessageSent(message: String) {
            scope.launch {
                val userId =
                    userManager.getUserInfoStatic(UserManager.USER_ID_KEY) as String?
                        ?: ""
                twilioRepo.saveLastMessage(userId, message.ifEmpty { "newMedia" })
                    .catch { }
                    .collect {}
                gymPassTracker.trackGymPassEvent(GymPassEvent.Chat)
                segmentTracker.track(TrackingEvent.MessageSent)
            }
        }

        override fun onNewMessageReceived() {
            scope.launch {
                segmentTracker.track(TrackingEvent.CoachMessageReceived)
            }
        }

        override fun onLastMessageReceived(message: LastMessageInfo?) {
            // No coach message yet: an empty one, so the card shows the welcome text.
            _lastMessage.value = message ?: LastMessageInfo()
        }

        override fun onUnreadCountUpdated(count: Int) {
            _unreadCount.value = count
        }

        override fun refreshToken() {
            loadToken()
        }
    }

    fun connect(profile: ProfileInfo) {
        Timber.d("TwilioManager connect()")

        val userProfile = profile.userProfile
        if (userProfile != null && !userProfile.hasCoach) {
            Timber.d("TwilioManager No coach")
            _lastMessage.value = LastMessageInfo()
            return
        }
        twilioLoginManager.setMessageListener(messageListener)
        updateTwilioMemberInfo(profile)

        if (accessToken == null || conversationId == null) {
            loadToken()
        }
    }

    private fun updateTwilioMemberInfo(profile: ProfileInfo) {
        Timber.d("TwilioManager updateTwilioMemberInfo()")
        twilioLoginManager.setMemberInfo(
            MemberInfo(
                coachName = profile.coachInfo?.fullName,
                coachAvatarUrl = profile.coachInfo?.profilePicUrl,
                isConnected = false
            )
        )
    }

    fun loadToken() {
        Timber.d("TwilioManager loadToken()")
        scope.launch {
            val userId = userManager.getUserInfoStatic(UserManager.USER_ID_KEY) as String? ?: ""
            twilioRepo.getTwilioInfo(userId)
                .catch {
                    _twilioError.value = it
                }
                .collect { tokenInfo ->
                    when (val requestStatus = tokenInfo.status) {
                        is RequestStatus.Error -> {
                            _twilioError.value = Exception(requestStatus.message)
                        }

                        is RequestStatus.Success -> {
                            val successToken = tokenInfo.token
                            val loginEstablished =
                                twilioLoginManager.setTokenAndSignIn(successToken)
                            if (loginEstablished) {
                                tokenInfo.conversationId?.let {
                                    twilioLoginManager.initConversation(it)
                                    conversationId = it
                                }
                            }
                            accessToken = tokenInfo.token
                        }

                        else -> {}
                    }
                }
        }
    }

    fun trackScreen(screen: TrackingScreen) {
        scope.launch {
            segmentTracker.track(screen)
        }
    }

}
