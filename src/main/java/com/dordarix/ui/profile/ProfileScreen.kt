/*
 * Renders a profile editing form in Jetpack Compose. A view-model overload collects three state
 * flows and passes them, with option lists and callbacks, to a stateless overload that draws the
 * screen. For a loaded profile, each field keeps its own saveable state seeded from the profile.
 * The save button builds a ProfileUpdateRequest once every required field is filled. Save and
 * upload results arrive as separate states, and each is shown once as a loader or snackbar before
 * a callback lets the view model reset it. PhoneEntryField and LabeledEntryField are the shared
 * inputs used by the form.
 */
package com.dordarix.ui.profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.norvorio.nutritiontrackersdk.uicomponents.DatePicker
import com.dordarix.R
import com.dordarix.data.model.local.ProfileOption
import com.dordarix.data.model.local.UnitOfMeasurement
import com.dordarix.data.model.remote.ProfileUpdateRequest
import com.dordarix.ui.theme.SuApplicationTheme
import com.dordarix.ui.theme.caption1
import com.dordarix.ui.theme.footnote
import com.dordarix.ui.uicomponents.AppButton
import com.dordarix.ui.uicomponents.AppTopBar
import com.dordarix.ui.uicomponents.AsyncImageView
import com.dordarix.ui.uicomponents.ErrorDialog
import com.dordarix.ui.uicomponents.LoadingIndicator
import com.dordarix.ui.uicomponents.MediaSelectorDialog
import com.dordarix.ui.util.weight
import com.dordarix.ui.util.toFeet
import com.dordarix.ui.util.toInches
import com.dordarix.ui.util.postWeight
import com.dordarix.ui.util.feetInchesToCm
import com.dordarix.ui.util.parseWeight
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import com.dordarix.ui.theme.caption2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.tooling.preview.Preview
import android.text.TextUtils
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import com.norvorio.nutritiontrackersdk.util.dateTimeFormatter
import com.dordarix.ui.util.isNumericOrEmpty
import com.dordarix.ui.util.profileBirthDayFormatter
import java.time.LocalDate
import java.time.format.DateTimeParseException

/**
 * Binds the view model to the stateless overload. The three flows are collected with
 * collectAsStateWithLifecycle, so collection pauses when the lifecycle drops below started. Events
 * are passed as method references: saving calls updateProfile, picked media goes to uploadImage,
 * and errorShown, saveStateShown and uploadStateShown acknowledge results once they have been
 * displayed.
 */
@Composable
fun ProfileScreen(
    modifier: Modifier = Modifier,
    viewModel: ProfileViewModel,
    onEulaClick: (() -> Unit)? = null,
    onBackAction: (() -> Unit)? = null
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val saveState by viewModel.saveState.collectAsStateWithLifecycle()
    val uploadState by viewModel.uploadState.collectAsStateWithLifecycle()

    ProfileScreen(
        modifier = modifier,
        uiState = uiState,
        saveState = saveState,
        uploadState = uploadState,
        countries = viewModel.countries,
        dialCodes = viewModel.dialCodes,
        timeZones = viewModel.timezones,
        usStates = viewModel.usStates,
        genders = viewModel.genders,
        onSaveRequest = viewModel::updateProfile,
        onEulaClick = onEulaClick,
        onErrorShown = viewModel::errorShown,
        onSaveStateShown = viewModel::saveStateShown,
        onUploadStateShown = viewModel::uploadStateShown,
        onBackAction = onBackAction,
        onMediaSelected = viewModel::uploadImage
    )
}

/**
 * Only a Success state with a non-null userProfile draws the form. Error draws a dialog only when
 * it carries a throwable, Loading shows the indicator, and any other state draws nothing. Every
 * callback has a null or no-op default, which lets the preview call this with only states and
 * empty lists.
 */
@Composable
fun ProfileScreen(
    modifier: Modifier = Modifier,
    uiState: ProfileUiState,
    saveState: SaveState,
    uploadState: UploadImageState,
    countries: List<ProfileOption.Country>,
    dialCodes: List<ProfileOption.DialCode>,
    timeZones: List<ProfileOption.Timezone>,
    usStates: List<ProfileOption.State>,
    genders: List<ProfileOption.Gender>,
    onSaveRequest: ((ProfileUpdateRequest) -> Unit)? = null,
    onEulaClick: (() -> Unit)? = null,
    onErrorShown: () -> Unit = {},
    onSaveStateShown: () -> Unit = {},
    onUploadStateShown: () -> Unit = {},
    onBackAction: (() -> Unit)? = null,
    onMediaSelected: (Uri) -> Unit = {}
) {
    when (uiState) {
        is ProfileUiState.Success -> {
            // Each field below is seeded from profileData only the first time this branch
            // composes. The rememberSaveable calls have no keys, so a later Success with different
            // profile data does not overwrite what the user typed. The values also survive
            // configuration changes.
            uiState.data.userProfile?.let { profileData ->
                var firstName by rememberSaveable {
                    mutableStateOf(profileData.firstName)
                }
                var lastName by rememberSaveable {
                    mutableStateOf(profileData.lastName)
                }
                var email by rememberSaveable {
                    mutableStateOf(profileData.email.orEmpty())
                }
                var phone by rememberSaveable {
                    mutableStateOf(profileData.phone)
                }
                var dateOfBirth by rememberSaveable {
                    mutableStateOf(profileData.dateOfBirth)
                }
                var gender by rememberSaveable {
                    mutableStateOf(profileData.gender)
                }
                var heightFirst by rememberSaveable {
                    mutableStateOf(profileData.heightFirst)
                }
                var heightSecond by rememberSaveable {
                    mutableStateOf(profileData.heightSecond)
                }
                // Metric height is computed once by feetInchesToCm from the seeded feet and inch
                // strings. It is not recomputed when the imperial fields are edited afterwards.
                var heightCm by rememberSaveable {
                    mutableStateOf(
                        feetInchesToCm(heightFirst, heightSecond)
                    )
                }
                // The stored weight becomes the editable string through parseWeight for the
                // current unit. On save, postWeight with the same unit produces the value placed
                // in the request.
                var weight by rememberSaveable {
                    mutableStateOf(profileData.weight.parseWeight(uiState.unit))
                }
                var country by rememberSaveable {
                    mutableStateOf(profileData.country)
                }
                var addressLine1 by rememberSaveable {
                    mutableStateOf(profileData.addressLine1)
                }
                var addressLine2 by rememberSaveable {
                    mutableStateOf(profileData.addressLine2)
                }
                var city by rememberSaveable {
                    mutableStateOf(profileData.city)
                }
                var state by rememberSaveable {
                    mutableStateOf(profileData.state)
                }
                var timeZone by rememberSaveable {
                    mutableStateOf(profileData.timeZone)
                }
                // The picture id and url start from the profile, or empty when null. A successful
                // upload replaces both, so the avatar and the id sent on the next save follow the
                // latest upload.
                var profilePicId by rememberSaveable {
                    mutableStateOf(profileData.profilePicId.orEmpty())
                }
                var profilePicUrl by rememberSaveable {
                    mutableStateOf(profileData.profilePicUrl.orEmpty())
                }
                // The dialog flags are saveable too, so an open date picker or media dialog comes
                // back after a configuration change.
                var showDatePicker by rememberSaveable {
                    mutableStateOf(false)
                }
                var showUploadDialog by rememberSaveable {
                    mutableStateOf(false)
                }
                // One host serves both save and upload messages. showSnackbar queues its callers,
                // so two results arriving together are shown one after the other.
                val snackBarHostState = remember {
                    SnackbarHostState()
                }
                // Chooses which height fields appear, which unit label the weight uses and which
                // height inputs the save button requires.
                val isImperialMeasurement = uiState.unit == UnitOfMeasurement.Imperial

                Column(
                    modifier = modifier
                        .fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    AppTopBar(
                        title = stringResource(R.string.profile),
                        onBackAction = onBackAction
                    )

                    // The form scrolls vertically under the top bar, which stays fixed above it.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 16.dp)
                            .padding(horizontal = 16.dp)
                            .verticalScroll(rememberScrollState()),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Row(
                            modifier = Modifier
                                .padding(
                                    bottom = 8.dp
                                ),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // Shows the current profilePicUrl, falling back to the profile's
                            // placeholder while it has no image.
                            AsyncImageView(
                                modifier = Modifier
                                    .size(70.dp)
                                    .clip(CircleShape),
                                imageUrl = profilePicUrl,
                                contentDescription = stringResource(R.string.user_picture),
                                placeholder = profileData.profilePicPlaceholder
                            )

                            // Tapping the caption only raises showUploadDialog. The chosen media
                            // goes straight to onMediaSelected, and the outcome comes back later
                            // through uploadState.
                            Box(
                                modifier = Modifier
                                    .padding(
                                        start = 16.dp
                                    )
                                    .clickable {
                                        showUploadDialog = true
                                    },
                                contentAlignment = Alignment.TopStart
                            ) {
                                Text(
                                    text = stringResource(R.string.change_profile_image),
                                    modifier = Modifier
                                        .padding(
                                            16.dp
                                        ),
                                    color = SuApplicationTheme.colors.primaryTheme,
                                    style = MaterialTheme.typography.caption1.weight(FontWeight.W500)
                                )
                            }
                        }

                        Row(
                            modifier = Modifier
                                .fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(
                                8.dp
                            ),
                            verticalAlignment = Alignment.Top
                        ) {
                            LabeledEntryField(
                                modifier = Modifier.weight(1f),
                                label = stringResource(R.string.first_name),
                                value = firstName,
                                onValueChange = {
                                    firstName = it
                                },
                                enabled = true
                            )
                            LabeledEntryField(
                                modifier = Modifier.weight(1f),
                                label = stringResource(R.string.last_name),
                                value = lastName,
                                onValueChange = {
                                    lastName = it
                                },
                                enabled = true
                            )
                        }

                        // The phone field reports the dial code and the local number joined into
                        // one string. That string becomes phone and goes into the request
                        // unchanged.
                        PhoneEntryField(
                            dialCodes = dialCodes,
                            phone = phone,
                            onValueChange = {
                                phone = it
                            }
                        )

                        LabeledEntryField(
                            label = stringResource(R.string.email),
                            value = email,
                            onValueChange = {
                                email = it
                            },
                            enabled = true
                        )

                        // The date field is read-only. A tap sets showDatePicker, and the value
                        // changes only through the picker's onDaySelected further down.
                        LabeledEntryField(
                            label = stringResource(R.string.date_of_birth),
                            value = dateOfBirth,
                            onValueChange = {
                                dateOfBirth = it
                            },
                            inputType = InputType.Date,
                            enabled = true,
                            onClick = {
                                showDatePicker = true
                            }
                        )

                        // gender holds an option id, and the field shows the matching label. An id
                        // missing from genders displays as blank while gender stays non-empty, so
                        // the save button still counts it as filled.
                        val genderValue = genders.find { it.id == gender }?.label.orEmpty()
                        LabeledEntryField(
                            label = stringResource(R.string.gender),
                            value = genderValue,
                            onValueChange = {
                                gender = it
                            },
                            inputType = InputType.Options(
                                options = genders
                            ),
                            enabled = true
                        )

                        // In imperial mode height is edited as two digit-only fields, feet and
                        // inches; in metric mode it is edited as heightCm. The hidden set keeps
                        // its last value in state.
                        if (isImperialMeasurement) {
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth(),
                                horizontalArrangement = Arrangement.spacedBy(
                                    8.dp
                                ),
                                verticalAlignment = Alignment.Top
                            ) {
                                LabeledEntryField(
                                    modifier = Modifier.weight(1f),
                                    label = stringResource(
                                        R.string.height,
                                        stringResource(R.string.feet_label)
                                    ),
                                    value = heightFirst,
                                    onValueChange = {
                                        heightFirst = it
                                    },
                                    inputType = InputType.Numeric,
                                    enabled = true
                                )
                                LabeledEntryField(
                                    modifier = Modifier.weight(1f),
                                    label = stringResource(
                                        R.string.height,
                                        stringResource(R.string.inches_label)
                                    ),
                                    value = heightSecond,
                                    onValueChange = {
                                        heightSecond = it
                                    },
                                    inputType = InputType.Numeric,
                                    enabled = true
                                )
                            }
                        } else {
                            LabeledEntryField(
                                label = stringResource(
                                    R.string.height,
                                    stringResource(R.string.cm_label)
                                ),
                                value = heightCm,
                                onValueChange = {
                                    heightCm = it
                                },
                                inputType = InputType.Numeric,
                                enabled = true
                            )
                        }

                        // The weight label is formatted with the pound or kilogram string. Input
                        // is limited to text that isNumericOrEmpty accepts.
                        LabeledEntryField(
                            label = stringResource(
                                R.string.starting_weight,
                                stringResource(
                                    if (isImperialMeasurement) R.string.pound_label else R.string.kg_label
                                )
                            ),
                            value = weight,
                            onValueChange = {
                                weight = it
                            },
                            inputType = InputType.Decimal,
                            enabled = true
                        )

                        // Country uses the same id-to-label lookup as gender, and an unknown id
                        // shows blank.
                        val countryValue = countries.find { it.id == country }?.label.orEmpty()
                        LabeledEntryField(
                            label = stringResource(R.string.select_a_country),
                            value = countryValue,
                            onValueChange = {
                                // A new country clears the selected state
                                if (it != country) {
                                    // Re-picking the country that is already selected changes
                                    // nothing, so the state survives. Switching from "US" to any
                                    // other id empties state, whose meaning changes from a
                                    // usStates id to free text.
                                    country = it
                                    state = ""
                                }
                            },
                            inputType = InputType.Options(
                                options = countries
                            ),
                            enabled = true
                        )

                        // Time zone is stored as an option id and shown by label, like gender and
                        // country.
                        val timeZoneValue = timeZones.find { it.id == timeZone }?.label.orEmpty()
                        LabeledEntryField(
                            label = stringResource(R.string.timezone),
                            value = timeZoneValue,
                            onValueChange = {
                                timeZone = it
                            },
                            inputType = InputType.Options(
                                options = timeZones
                            ),
                            enabled = true
                        )

                        LabeledEntryField(
                            label = stringResource(R.string.mailing_address_line_1),
                            value = addressLine1,
                            onValueChange = {
                                addressLine1 = it
                            },
                            enabled = true
                        )

                        LabeledEntryField(
                            label = stringResource(R.string.mailing_address_line_2),
                            value = addressLine2,
                            onValueChange = {
                                addressLine2 = it
                            }
                        )

                        // City and state share one row in equal halves.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(
                                8.dp
                            ),
                            verticalAlignment = Alignment.Top
                        ) {

                            LabeledEntryField(
                                modifier = Modifier.weight(1f),
                                label = stringResource(R.string.city),
                                value = city,
                                onValueChange = {
                                    city = it
                                },
                                enabled = true
                            )

                            // The state field is a usStates option list only for "US". For any
                            // other country it is a free-text field.
                            LabeledEntryField(
                                modifier = Modifier.weight(1f),
                                label = stringResource(
                                    if (country == "US") {
                                        R.string.state
                                    } else R.string.state_province
                                ),
                                value = if (country == "US") {
                                    // For US the stored state is a usStates id shown by its label;
                                    // an id not in that list shows blank.
                                    usStates.find {
                                            s -> s.id == state
                                    }?.label.orEmpty()
                                } else state,
                                onValueChange = {
                                    state = it
                                },
                                inputType = if (country == "US") InputType.Options(
                                    options = usStates
                                ) else InputType.Default,
                                enabled = true
                            )
                        }

                        // The link only invokes onEulaClick, so with the null default a tap does
                        // nothing.
                        Text(
                            modifier = Modifier
                                .padding(
                                    top = 16.dp
                                )
                                .clickable {
                                    onEulaClick?.invoke()
                                },
                            text = stringResource(R.string.review_terms_of_service_agreement_eula),
                            color = SuApplicationTheme.colors.primaryTheme,
                            style = MaterialTheme.typography.footnote.weight(FontWeight.W500),
                            textDecoration = TextDecoration.Underline
                        )

                        // Save is enabled only when every listed field is non-empty. addressLine2
                        // is not checked, height checks only the set for the current unit, and
                        // state is required only when country is "US". Example: country "CA" with
                        // an empty state and all else filled enables the button, but country "US"
                        // with an empty state does not.
                        val buttonEnabled = (
                            firstName.isNotEmpty() &&
                            lastName.isNotEmpty() &&
                            email.isNotEmpty() &&
                            phone.isNotEmpty() &&
                            dateOfBirth.isNotEmpty() &&
                            gender.isNotEmpty() &&
                            (
                                if (isImperialMeasurement) {
                                    heightFirst.isNotEmpty() && heightSecond.isNotEmpty()
                                } else heightCm.isNotEmpty()
                            ) &&
                            weight.isNotEmpty() &&
                            country.isNotEmpty() &&
                            addressLine1.isNotEmpty() &&
                            city.isNotEmpty() &&
                            !(
                                country == "US" &&
                                state.isEmpty()
                            ) &&
                            timeZone.isNotEmpty()
                        )

                        // The request arguments are positional, so their order must match the
                        // ProfileUpdateRequest constructor. Height goes through toFeet and
                        // toInches, each given the unit, the imperial string and heightCm. Weight
                        // goes through postWeight, and profileData.id identifies the profile. A
                        // null onSaveRequest makes the tap a no-op.
                        AppButton(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    top = 24.dp
                                ),
                            enabled = buttonEnabled,
                            backgroundColor = MaterialTheme.colors.primary,
                            contentColor = MaterialTheme.colors.onPrimary,
                            text = stringResource(R.string.save_update_label),
                            onClick = {
                                onSaveRequest?.invoke(
                                    ProfileUpdateRequest(
                                        addressLine1,
                                        addressLine2,
                                        city,
                                        country,
                                        // The date of birth is sent with a fixed time of day
                                        dateOfBirth + " 00:00:01",
                                        email,
                                        firstName,
                                        gender,
                                        toFeet(uiState.unit, heightFirst, heightCm),
                                        toInches(uiState.unit, heightSecond, heightCm),
                                        lastName,
                                        phone,
                                        profilePicId,
                                        state,
                                        timeZone,
                                        profileData.id,
                                        weight.postWeight(
                                            uiState.unit
                                        )
                                    )
                                )
                            }
                        )
                        // Leaves room below the button at the end of the scroll.
                        Spacer(modifier = Modifier.height(16.dp))
                    }
                }

                // The picker opens on the current date of birth, or with no initial date when the
                // field is empty. Choosing a day closes it and stores the picked value, while
                // dismissing only closes it.
                if (showDatePicker) {
                    DatePicker(
                        isCancelable = true,
                        initialDate = dateOfBirth.ifEmpty {
                            null
                        },
                        onDismiss = {
                            showDatePicker = false
                        },
                        onDaySelected = {
                            showDatePicker = false
                            dateOfBirth = it
                        }
                    )
                }

                // Only onDismiss clears showUploadDialog. The selection callback goes directly to
                // onMediaSelected without touching the flag.
                if (showUploadDialog) {
                    MediaSelectorDialog(
                        onDismiss = {
                            showUploadDialog = false
                        },
                        onMediaSelected = onMediaSelected
                    )
                }

                // Saving shows a loader over the form, and Failed and Success each show one
                // snackbar. LaunchedEffect is keyed on Unit, so it runs once when its branch
                // enters composition. showSnackbar suspends until the snackbar goes away, and only
                // then does onSaveStateShown let the view model reset the state. A result left
                // unreset stays in the same branch and is not shown again.
                when (saveState) {
                    is SaveState.Saving -> {
                        LoadingIndicator()
                    }
                    is SaveState.Failed -> {
                        // The message is read during composition because stringResource is
                        // composable and cannot be called inside the effect's coroutine.
                        val message = stringResource(R.string.error_saving_message)
                        LaunchedEffect(Unit) {
                            snackBarHostState.showSnackbar(
                                message = message
                            )
                            onSaveStateShown()
                        }
                    }
                    is SaveState.Success -> {
                        val message = stringResource(R.string.saved_message)
                        LaunchedEffect(Unit) {
                            snackBarHostState.showSnackbar(
                                message = message
                            )
                            onSaveStateShown()
                        }
                    }
                    else -> {

                    }
                }

                // Upload results follow the same show-once-then-acknowledge pattern as save
                // results.
                when (uploadState) {
                    is UploadImageState.Uploading -> {
                        LoadingIndicator()
                    }
                    is UploadImageState.Failed -> {
                        val message = stringResource(R.string.error_uploading_image)
                        LaunchedEffect(Unit) {
                            snackBarHostState.showSnackbar(
                                message = message
                            )
                            onUploadStateShown()
                        }
                    }
                    is UploadImageState.Success -> {
                        // A successful upload writes the new id and url into form state before
                        // acknowledging. The avatar then loads from the new url, but the id
                        // reaches the server only with the next save.
                        LaunchedEffect(Unit) {
                            profilePicId = (uploadState as UploadImageState.Success).id
                            profilePicUrl = (uploadState as UploadImageState.Success).url
                            onUploadStateShown()
                        }
                    }
                    else -> {

                    }
                }

                // The host is emitted as a sibling after the form, so where it appears depends on
                // the layout the caller places this screen in. statusBarsPadding keeps it clear of
                // the status bar.
                SnackbarHost(
                    hostState = snackBarHostState,
                    modifier = Modifier
                        .statusBarsPadding()
                        .padding(
                            horizontal = 32.dp
                        )
                )
            }
        }
        is ProfileUiState.Error -> {
            // Dismissing the dialog calls onErrorShown so the view model can leave the Error
            // state.
            uiState.throwable?.let {
                ErrorDialog(
                    throwable = it,
                    onDismiss = {
                        onErrorShown()
                    }
                )
            }
        }
        is ProfileUiState.Loading -> {
            LoadingIndicator()
        }
        else -> {

        }
    }
}

/**
 * Phone input made of a dial-code selector laid over the left end of a text field. The incoming
 * phone is split once into code and local part, and each part gets its own saveable state. Later
 * changes to the phone parameter are not split again. Every edit reports the dial code followed by
 * the local part.
 */
@Composable
private fun PhoneEntryField(
    modifier: Modifier = Modifier,
    dialCodes: List<ProfileOption.DialCode>,
    phone: String = "",
    onValueChange: (String) -> Unit,
) {
    val focusManager = LocalFocusManager.current
    // Splitting against the option ids means a stored number whose prefix is in dialCodes starts
    // with that code selected.
    val (dialCodeValue, phoneValue) =
        splitPhoneNumber(
            phone,
            dialCodes.map { it.id },
        )

    var selectedPhoneValue by rememberSaveable { mutableStateOf(phoneValue) }
    var selectedDialCodeValue by rememberSaveable { mutableStateOf(dialCodeValue) }
    var isDropdownMenuExpanded by rememberSaveable { mutableStateOf(false) }

    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
    ) {
        Text(
            text = stringResource(R.string.mobile_phone_number) + "*",
            color = SuApplicationTheme.colors.gray7,
            style = MaterialTheme.typography.footnote.weight(FontWeight.W400),
        )

        Spacer(Modifier.height(4.dp))

        Box(
            modifier = Modifier.fillMaxWidth(),
        ) {
            var isTextFocused by remember { mutableStateOf(false) }

            // The border is the focus colour when both parts are filled and the field is focused.
            // It is transparent when both are filled and the field is unfocused, and the error
            // colour when either part is empty, focused or not.
            val boxBorderColor =
                when {
                    selectedPhoneValue.isNotEmpty() &&
                        selectedDialCodeValue.isNotEmpty() &&
                        isTextFocused ->
                        MaterialTheme.colors.onSurface

                    selectedPhoneValue.isNotEmpty() && selectedDialCodeValue.isNotEmpty() ->
                        Color.Transparent

                    else -> MaterialTheme.colors.error
                }

            // The 75dp start padding leaves room for the dial-code box drawn over the same area.
            // selectedPhoneValue is written before the callback reads it, so the reported string
            // already holds the new text. Example: code "+44" and typed "2079" report "+442079".
            // KeyboardType.Phone only picks the keyboard; no characters are filtered.
            BasicTextField(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .height(40.dp)
                        .defaultMinSize(minHeight = 40.dp)
                        .background(
                            SuApplicationTheme.colors.gray1,
                            RoundedCornerShape(8.dp),
                        ).border(
                            width = 1.dp,
                            color = boxBorderColor,
                            shape = RoundedCornerShape(8.dp),
                        ).wrapContentHeight()
                        .padding(start = 75.dp, end = 8.dp)
                        .onFocusChanged { focusState ->
                            isTextFocused = focusState.isFocused
                        },
                value = selectedPhoneValue,
                onValueChange = {
                    selectedPhoneValue = it
                    onValueChange(selectedDialCodeValue + selectedPhoneValue)
                },
                cursorBrush = SolidColor(MaterialTheme.colors.onBackground),
                textStyle =
                    MaterialTheme.typography.footnote
                        .weight(FontWeight.W500)
                        .copy(
                            color = MaterialTheme.colors.onSurface,
                        ),
                keyboardOptions =
                    KeyboardOptions.Default.copy(
                        keyboardType = KeyboardType.Phone,
                        imeAction = ImeAction.Done,
                    ),
                keyboardActions =
                    KeyboardActions(
                        onDone = { focusManager.clearFocus() },
                    ),
                singleLine = true,
            )

            // Tapping the code area toggles the menu. The menu also closes on dismiss or when a
            // code is picked.
            Box(
                modifier =
                    Modifier
                        .width(75.dp)
                        .height(40.dp)
                        .clickable { isDropdownMenuExpanded = !isDropdownMenuExpanded },
            ) {
                Text(
                    text = selectedDialCodeValue,
                    color = SuApplicationTheme.colors.gray7,
                    style = MaterialTheme.typography.footnote.weight(FontWeight.W500),
                    modifier =
                        Modifier
                            .align(Alignment.CenterEnd)
                            .padding(end = 8.dp),
                )

                Icon(
                    imageVector = Icons.Default.ExpandMore,
                    contentDescription = stringResource(R.string.expand),
                    modifier =
                        Modifier
                            .align(Alignment.CenterStart)
                            .padding(start = 8.dp),
                    tint = SuApplicationTheme.colors.gray6,
                )
            }

            DropdownMenu(
                expanded = isDropdownMenuExpanded,
                onDismissRequest = { isDropdownMenuExpanded = false },
            ) {
                // Picking a code replaces only the dial code and reports it joined to the current
                // local part. Example: switching from "+44" to "+1" with "2079" typed reports
                // "+12079".
                dialCodes.forEach { dialCode ->
                    DropdownMenuItem(
                        onClick = {
                            selectedDialCodeValue = dialCode.id
                            isDropdownMenuExpanded = false
                            onValueChange(selectedDialCodeValue + selectedPhoneValue)
                        },
                    ) {
                        Text(text = dialCode.id)
                    }
                }
            }
        }

        // The required message shows whenever the local part or the dial code is empty, the same
        // condition that gives the error border above.
        Text(
            text =
                when {
                    selectedPhoneValue.isEmpty() || selectedDialCodeValue.isEmpty() ->
                        stringResource(
                            R.string.this_field_is_required,
                        )

                    else -> ""
                },
            color = MaterialTheme.colors.error,
            style = MaterialTheme.typography.caption2.weight(FontWeight.W400),
        )
    }
}

/**
 * Returns the first dial code, in list order, that prefixes the number, paired with the rest of
 * the number. List order decides overlapping codes: with "+1" listed before "+12", the number
 * "+1234" splits as "+1" and "234". With no match, including an empty list, the pair is "+" and
 * the whole number, so "5551234" becomes "+" and "5551234".
 */
private fun splitPhoneNumber(
    phoneNumber: String,
    dialCodes: List<String>,
) = dialCodes
    .firstOrNull { phoneNumber.startsWith(it) }
    ?.let { dialCode ->
        dialCode to phoneNumber.drop(dialCode.length)
    } ?: ("+" to phoneNumber)

private fun readProfileScreenUiState0(state: State<ProfileUiState>): ProfileUiState = state.value
private fun readProfileScreenSaveState1(state: State<SaveState>): SaveState = state.value
private fun readProfileScreenUploadState2(state: State<UploadImageState>): UploadImageState = state.value

private fun setProfileScreenText6(state: MutableState<String>, value: String) {
    state.value = value
}

private fun setProfileScreenText8(state: MutableState<String>, value: String) {
    state.value = value
}

private fun setProfileScreenText10(state: MutableState<String>, value: String) {
    state.value = value
}

private fun setProfileScreenText12(state: MutableState<String>, value: String) {
    state.value = value
}

private fun setProfileScreenText14(state: MutableState<String>, value: String) {
    state.value = value
}

private fun setProfileScreenText16(state: MutableState<String>, value: String) {
    state.value = value
}

private fun setProfileScreenText18(state: MutableState<String>, value: String) {
    state.value = value
}

private fun setProfileScreenText20(state: MutableState<String>, value: String) {
    state.value = value
}

private fun setProfileScreenText23(state: MutableState<String>, value: String) {
    state.value = value
}

private fun setProfileScreenText25(state: MutableState<String>, value: String) {
    state.value = value
}

private fun setProfileScreenText27(state: MutableState<String>, value: String) {
    state.value = value
}

private fun setProfileScreenText29(state: MutableState<String>, value: String) {
    state.value = value
}

private fun setProfileScreenText31(state: MutableState<String>, value: String) {
    state.value = value
}

private fun setProfileScreenText33(state: MutableState<String>, value: String) {
    state.value = value
}

private fun setProfileScreenText35(state: MutableState<String>, value: String) {
    state.value = value
}

private fun setProfileScreenText37(state: MutableState<String>, value: String) {
    state.value = value
}

private fun setProfileScreenText39(state: MutableState<String>, value: String) {
    state.value = value
}

private fun setProfileScreenText41(state: MutableState<String>, value: String) {
    state.value = value
}

internal fun readPhoneEntryText99(state: MutableState<String>): String = state.value

private fun setPhoneEntryText100(state: MutableState<String>, value: String) {
    state.value = value
}

internal fun readPhoneEntryText102(state: MutableState<String>): String = state.value

internal fun setPhoneEntryText103(state: MutableState<String>, value: String) {
    state.value = value
}

private fun readPhoneEntryFlag104(state: MutableState<Boolean>): Boolean = state.value

internal fun setPhoneEntryFlag105(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun readPhoneEntryNestedFlag107(state: MutableState<Boolean>): Boolean = state.value

private fun setPhoneEntryNestedFlag108(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Preview in the Loading state, so only the loading indicator draws and no view model or profile
 * data is needed.
 */
@Composable
@Preview
private fun DefaultPreview() {
    SuApplicationTheme {
        ProfileScreen(
            uiState = ProfileUiState.Loading,
            saveState = SaveState.None,
            uploadState = UploadImageState.None,
            countries = emptyList(),
            dialCodes = emptyList(),
            timeZones = emptyList(),
            usStates = emptyList(),
            genders = emptyList(),
        )
    }
}

// Labelled text input that can also open a date picker or a dropdown of options.
@Composable
private fun LabeledEntryField(
    modifier: Modifier = Modifier,
    label: String? = null,
    value: String = "",
    onValueChange: (String) -> Unit,
    inputType: InputType = InputType.Default,
    requiredField: Boolean = false,
    enabled: Boolean = true,
    onClick: (() -> Unit)? = null
) {
    val focusManager = LocalFocusManager.current
    val isDatePicker = inputType is InputType.Date
    // The placeholder is never drawn in the field. It only labels the accessibility click action
    // of date and options fields.
    val fieldPlaceholderText = when (inputType) {
        is InputType.Options -> stringResource(R.string.expand)
        is InputType.Date -> stringResource(R.string.select_date)
        else -> ""
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A required field gets a trailing asterisk on its label.
        if (label != null) {
            Text(
                text = "${label}${if (requiredField) "*" else ""}",
                style = MaterialTheme.typography.footnote.weight(FontWeight.W400),
                color = SuApplicationTheme.colors.gray7
            )

            Spacer(modifier = Modifier.height(4.dp))
        }

        // Menu state is saveable, so an open dropdown stays open across configuration changes. It
        // is only read when inputType is Options.
        var dropdownMenuExpanded by rememberSaveable {
            mutableStateOf(false)
        }
        // mergeDescendants joins the text field and the chevron into one accessibility node.
        Box (
            modifier = Modifier
                .fillMaxWidth()
                .semantics(mergeDescendants = true, properties = {}),
            contentAlignment = Alignment.TopStart
        ) {
            var textFocused by remember { mutableStateOf(false) }
            // A tap on the shell calls onClick for a date field and opens the menu for an options
            // field. For every other type it sets the flag to false, so a tap never opens a menu
            // there.
            val onFieldClick: () -> Unit = {
                if (inputType is InputType.Date) {
                    onClick?.invoke()
                } else {
                    dropdownMenuExpanded = inputType is InputType.Options
                }
            }
            // The error colour takes priority over focus, so an empty required field stays red
            // even while focused.
            val fieldBorderColor = when {
                requiredField && value.isEmpty() -> MaterialTheme.colors.error
                textFocused -> MaterialTheme.colors.onSurface
                else -> Color.Transparent
            }
            // The shell is clickable because date and options fields disable the text field
            // itself. That leaves this modifier as their only tap target.
            val fieldShellModifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onFieldClick)
                .height(40.dp)
                .defaultMinSize(minHeight = 40.dp)
                .background(
                    color = SuApplicationTheme.colors.gray1,
                    shape = RoundedCornerShape(8.dp)
                )
                .border(
                    width = 1.dp,
                    color = fieldBorderColor,
                    shape = RoundedCornerShape(8.dp)
                )
                .wrapContentHeight(Alignment.CenterVertically)
                .padding(horizontal = 8.dp)
                .onFocusChanged {
                    textFocused = it.isFocused
                }
            // For date and options fields, the text field's semantics are replaced. Screen readers
            // read the current value and get a click action labelled with the placeholder. That
            // action repeats the onFieldClick branching and returns true to report the click
            // handled. Free-text fields keep the text field's own semantics.
            val fieldAccessibilityModifier = if (isDatePicker || inputType is InputType.Options) {
                Modifier.clearAndSetSemantics {
                    contentDescription = value
                    onClick(label = fieldPlaceholderText) {
                        if (inputType is InputType.Date) {
                            onClick?.invoke()
                        } else {
                            dropdownMenuExpanded = inputType is InputType.Options
                        }
                        true
                    }
                }
            } else {
                Modifier
            }
            val finalFieldModifier = fieldShellModifier.then(fieldAccessibilityModifier)
            // Date values are parsed with dateTimeFormatter and shown with
            // profileBirthDayFormatter. A value that fails to parse is shown as today's date,
            // while the stored value stays unchanged. An empty value is shown as empty.
            val displayedText = if (isDatePicker && value.isNotEmpty()) {
                val parsedDate = try {
                    LocalDate.parse(value, dateTimeFormatter)
                } catch (e: DateTimeParseException) { LocalDate.now() }
                parsedDate.format(profileBirthDayFormatter)
            } else {
                value
            }
            val fieldTextStyle = MaterialTheme.typography.footnote.weight(FontWeight.W500)
                .copy(color = MaterialTheme.colors.onSurface)
            val fieldCursorBrush = SolidColor(MaterialTheme.colors.onBackground)
            // Options and date fields disable the text field, so their value changes only through
            // the menu or the picker.
            val isReadOnlyField = inputType is InputType.Options || isDatePicker
            // Edits are filtered by type before reaching onValueChange, and rejected input is
            // dropped, so the field keeps showing its previous value. Numeric accepts only digits:
            // "12" passes and "1a" does not. An empty string passes because TextUtils.isDigitsOnly
            // returns true for it, so the field can be cleared. Every edit then resets the menu
            // flag by type.
            val onTextChange = { newValue: String ->
                when (inputType) {
                    is InputType.Numeric -> {
                        if (TextUtils.isDigitsOnly(newValue)) {
                            onValueChange(newValue)
                        }
                    }

                    is InputType.Decimal -> {
                        if (isNumericOrEmpty(newValue)) {
                            onValueChange(newValue)
                        }
                    }

                    is InputType.Options -> {
                        // options are only set through the dropdown menu
                    }

                    is InputType.Default, is InputType.Date -> {
                        onValueChange(newValue)
                    }
                }
                dropdownMenuExpanded = inputType is InputType.Options
            }

            // The keyboard follows the type: a number pad for Numeric, a decimal pad for Decimal,
            // text otherwise. Done clears focus, which also removes the focus border.
            BasicTextField(
                value = displayedText,
                onValueChange = onTextChange,
                modifier = finalFieldModifier,
                enabled = enabled && !isReadOnlyField,
                textStyle = fieldTextStyle,
                keyboardOptions = KeyboardOptions.Default.copy(
                    keyboardType = when (inputType) {
                        is InputType.Numeric -> KeyboardType.Number
                        is InputType.Decimal -> KeyboardType.Decimal
                        else -> KeyboardType.Text
                    },
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(
                    onDone = { focusManager.clearFocus() }
                ),
                singleLine = true,
                cursorBrush = fieldCursorBrush
            )

            // Only options fields draw the chevron and the menu. The icon has no description
            // because the merged node already describes the field.
            if (inputType is InputType.Options) {
                Icon(
                    imageVector = Icons.Default.ExpandMore,
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(end = 8.dp),
                    tint = SuApplicationTheme.colors.gray6
                )

                // Choosing an option reports its id, not its label, and closes the menu. The
                // callers map the id back to a label for display.
                DropdownMenu(
                    expanded = dropdownMenuExpanded,
                    onDismissRequest = { dropdownMenuExpanded = false }
                ) {
                    (inputType as InputType.Options).options.forEach { option ->
                        val onOptionClick = {
                            onValueChange(option.id)
                            dropdownMenuExpanded = false
                        }
                        DropdownMenuItem(onClick = onOptionClick) {
                            val optionLabelName = option.label
                            Text(text = optionLabelName)
                        }
                    }
                }
            }
        }

        // The error line is always emitted and stays blank unless a required field is empty.
        val requiredErrorLabel = if (requiredField && value.isEmpty()) stringResource(R.string.this_field_is_required) else ""
        Text(
            text = requiredErrorLabel,
            style = MaterialTheme.typography.caption2.weight(FontWeight.W400),
            color = MaterialTheme.colors.error
        )
    }
}
