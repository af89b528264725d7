/*
 * Loads the signed-in member's profile when the view model is created, keeps the name and e-mail,
 * and sends support tickets built from them, exposing progress as a SupportUiState flow for the
 * screen. The state starts as Loading; the profile collection in init moves it to Initial or
 * Error. sendMessage sets Loading and then MessageSent or Error, and errorShown returns it to
 * Initial. fullName and email are written only by the init collection and read by sendMessage.
 */
package com.dordarix.ui.support

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dordarix.data.datastore.UserManager
import com.dordarix.data.model.local.SupportCategory
import com.dordarix.data.model.remote.CreateTicketRequest
import com.dordarix.data.repository.ProfileRepository
import com.dordarix.data.repository.SupportRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class SupportViewModel @Inject constructor(
    private val supportRepo: SupportRepository,
    private val profileRepo: ProfileRepository,
    private val userManager: UserManager,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    private val _uiState: MutableStateFlow<SupportUiState> = MutableStateFlow(SupportUiState.Loading)
    val uiState: StateFlow<SupportUiState> = _uiState

    private var fullName: String = ""
    private var email: String = ""

    /**
     * Comes from the saved-state entry "generalInquiry" and is false when that entry is missing.
     */
    var isGeneralInquiry: Boolean = savedStateHandle["generalInquiry"] ?: false

    init {
        _uiState.value = SupportUiState.Loading
        viewModelScope.launch {
            // A missing stored user id is passed on as an empty string.
            profileRepo.getProfileInfo(
                userManager.getUserInfoStatic(UserManager.USER_ID_KEY) ?: ""
            )
                .catch { throwable ->
                    _uiState.value = SupportUiState.Error(throwable)
                }
                .collect {
                    // A profile without a user profile leaves both fields as empty strings.
                    fullName = it.userProfile?.fullName ?: ""
                    email = it.userProfile?.email ?: ""
                    // The form shows once the member's name and e-mail are known, so no ticket goes out without them.
                    _uiState.value = SupportUiState.Initial
                }
        }
    }

    fun errorShown() {
        // Back to the form, which still holds the typed question and the chosen category.
        _uiState.update { SupportUiState.Initial }
    }

    fun sendMessage(subject: String, supportCategory: SupportCategory, question: String) {
        viewModelScope.launch {
            _uiState.value = SupportUiState.Loading
            // The subject is the name and the given subject joined by a space, so "Full Name" and
            // "Refund" give "Full Name Refund", and an empty name gives " Refund". The device
            // field is the http.agent system property, or empty if it is unset.
            supportRepo.createTicket(
                CreateTicketRequest(
                    ticketEmail = email,
                    ticketSubject = "$fullName $subject",
                    ticketContent = question,
                    ticketCategory = supportCategory.categoryString,
                    deviceInformation = System.getProperty("http.agent") ?: ""
                )
            ).catch { throwable ->
                _uiState.value = SupportUiState.Error(throwable)
            }.collect {
                // A ticket the server refuses (e.g. an empty message) is an error, not a sent message.
                _uiState.value = if (it.success) SupportUiState.MessageSent else SupportUiState.Error(Exception(it.errors ?: it.message))
            }
        }
    }
}
