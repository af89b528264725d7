/*
 * Renders the settings screen and turns each user choice into a save request that carries the
 * complete Settings. The first SettingsScreen collects the view model's four state flows. It also
 * wires the Health Connect permission launcher and the store link, and re-reads Health Connect
 * availability on every resume, then hands everything to the second, stateless SettingsScreen.
 * That overload branches on the ui state. For Success it seeds saveable local selections from the
 * loaded Settings, and every radio click or Done on the username field updates those locals before
 * sending a Settings built from all four through onSaveRequest. After the content it answers
 * saveState with a loading indicator or snackbars, and raises a Health Connect alert when a
 * selected option relies on Health Connect and it is not ready.
 */
package com.dordarix.ui.settings

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.RadioButton
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.health.connect.client.HealthConnectClient
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dordarix.BuildConfig
import com.dordarix.R
import com.dordarix.data.healthconnect.HEALTH_CONNECT_PERMISSIONS
import com.dordarix.data.healthconnect.HealthConnectState
import com.dordarix.data.model.local.MealLoggingService
import com.dordarix.data.model.local.MeasurementsDataSource
import com.dordarix.data.model.local.Settings
import com.dordarix.data.model.local.UnitOfMeasurement
import com.dordarix.ui.profile.SaveState
import com.dordarix.ui.theme.SuApplicationTheme
import com.dordarix.ui.theme.body
import com.dordarix.ui.theme.caption1
import com.dordarix.ui.theme.caption2
import com.dordarix.ui.theme.footnote
import com.dordarix.ui.theme.myFitnessPal
import com.dordarix.ui.uicomponents.AppButton
import com.dordarix.ui.uicomponents.AppDialog
import com.dordarix.ui.uicomponents.AppTopBar
import com.dordarix.ui.uicomponents.ErrorDialog
import com.dordarix.ui.uicomponents.LoadingIndicator
import com.dordarix.ui.uicomponents.SuAlertDialog
import com.dordarix.ui.util.rememberLifecycleEvent
import com.dordarix.ui.util.weight
import java.util.Locale

/**
 * Stateful entry point. It reads the view model's ui, save, MyFitnessPal and Health Connect states
 * as Compose State and forwards them to the stateless overload below. It also passes callbacks
 * bound to the view model. The permission result is never inspected: any result simply triggers
 * getHealthConnectState, so the screen re-reads availability and permission status from the view
 * model instead of trusting the launcher's output.
 */
@Composable
fun SettingsScreen(
    modifier: Modifier = Modifier,
    viewModel: SettingsViewModel,
    onBackAction: (() -> Unit)? = null
) {
    // These are collected only while the lifecycle is at least STARTED; when the screen starts
    // again it picks up each flow's current value, so nothing emitted while stopped is lost as
    // state.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val saveState by viewModel.saveState.collectAsStateWithLifecycle()
    val mfpState by viewModel.mfpState.collectAsStateWithLifecycle()
    val healthConnectState by viewModel.healthConnectState.collectAsStateWithLifecycle()
    // Used only by the store-link callback below, which needs a Context to read string resources
    // and start the activity.
    val context: Context = LocalContext.current

    val onPermissionsResult = {
        viewModel.getHealthConnectState()
    }
    // The contract comes from the view model. The launcher is remembered across recompositions and
    // is launched with HEALTH_CONNECT_PERMISSIONS from the alert's OK button when permissions are
    // missing.
    val launcher = rememberLauncherForActivityResult(
        contract = viewModel.permissionsLauncher,
        onResult = {
            onPermissionsResult()
        }
    )

    // Re-check Health Connect availability whenever the screen is resumed
    val lifecycleEvent = rememberLifecycleEvent()
    // The effect restarts for each new lifecycle event but acts only on ON_RESUME, which also
    // fires when the user returns from the store page or the Health Connect settings that this
    // screen opens.
    LaunchedEffect(lifecycleEvent) {
        if (lifecycleEvent == Lifecycle.Event.ON_RESUME) {
            viewModel.getHealthConnectState()
        }
    }

    // The update callback parses the market address from a string resource. It adds the Health
    // Connect package as the id query parameter and the onboarding address as the url parameter,
    // then opens the result with ACTION_VIEW. The tutorial switch goes to setUserTutorialChecked,
    // separately from saveSettings.
    SettingsScreen(
        modifier = modifier,
        state = uiState,
        saveState = saveState,
        mfpState = mfpState,
        healthConnectState = healthConnectState,
        onLaunchHealthConnectPermissions = {
            launcher.launch(HEALTH_CONNECT_PERMISSIONS)
        },
        onLaunchHealthConnectUpdate = {
            val url = Uri.parse(context.getString(R.string.market_url))
                .buildUpon()
                .appendQueryParameter(
                    "id",
                    context.getString(R.string.health_connect_package)
                )
                .appendQueryParameter(
                    "url",
                    context.getString(R.string.onboarding_url)
                )
                .build()
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(url.toString()))
            )
        },
        onSaveRequest = viewModel::saveSettings,
        onErrorShown = viewModel::errorShown,
        onSaveStateShown = viewModel::saveStateShown,
        onBackAction = onBackAction,
        onClearMfpState = viewModel::clearMfpState,
        onUserTutorialChecked = { checked -> viewModel.setUserTutorialChecked(checked) }
    )
}

/**
 * Stateless screen: all data arrives as parameters and every change leaves through the callbacks,
 * so it can run in a preview without a view model. Nullable callbacks are called with ?.invoke.
 * Passing null for onSaveRequest therefore keeps the controls working locally while nothing is
 * saved.
 */
@Composable
fun SettingsScreen(
    modifier: Modifier = Modifier,
    state: SettingsUiState,
    saveState: SaveState,
    mfpState: MfpUiState,
    healthConnectState: HealthConnectState,
    onSaveRequest: ((Settings) -> Unit)? = null,
    onErrorShown: () -> Unit = {},
    onSaveStateShown: () -> Unit = {},
    onClearMfpState: () -> Unit = {},
    onLaunchHealthConnectPermissions: () -> Unit = {},
    onLaunchHealthConnectUpdate: () -> Unit = {},
    onBackAction: (() -> Unit)? = null,
    onUserTutorialChecked: ((Boolean) -> Unit)? = null
) {
    // Only Success draws the settings content; Loading shows just the indicator and Error shows
    // only a dialog, with no top bar in either case.
    when (state) {
        is SettingsUiState.Error -> {
            // With a null throwable the Error branch renders nothing at all.
            state.throwable?.let { throwable ->
                val handleDismiss = remember(onErrorShown) { {
                    onErrorShown()
                } }
                ErrorDialog(
                    throwable = throwable,
                    onDismiss = handleDismiss
                )
            }
        }

        is SettingsUiState.Loading -> LoadingIndicator()
        is SettingsUiState.Success -> {
            // The selections below are seeded from these settings only on first composition.
            // rememberSaveable has no key, so a later Settings value from the view model does not
            // replace what the user has picked. The picks also survive configuration changes.
            val settings: Settings = state.data
            // Used by the username field's Done action to drop focus and close the keyboard before
            // saving.
            val focusManager = LocalFocusManager.current
            var selectedUnit by rememberSaveable {
                mutableStateOf(settings.unit)
            }
            var selectedMealLoggingService by rememberSaveable {
                mutableStateOf(settings.mealLoggingService)
            }
            var selectedMeasurementsDataSource by rememberSaveable {
                mutableStateOf(settings.measurementsDataSource)
            }
            // May be null when no name is stored; the text field shows null as empty text.
            var selectedMpfUsername by rememberSaveable {
                mutableStateOf(settings.mfpUsername)
            }
            // Starts visible when mfpState is anything but None. After that it is rewritten on
            // every composition by the when over mfpState below, so the saved value matters only
            // until that runs.
            var mfpStateTextVisible by rememberSaveable {
                mutableStateOf(mfpState != MfpUiState.None)
            }
            // Remembered but not saveable; it only hosts the save snackbars for the current
            // composition.
            val snackBarHostState = remember { SnackbarHostState() }

            // Plain locals, not remembered. They default to the connected look and are set again
            // from mfpState on every composition.
            var mfpStringResId = R.string.myfitnesspal_profile_connected
            var mfpTextColor = SuApplicationTheme.colors.primaryTheme
            var mfpImageVector = Icons.Default.Check
            // Keyed on the saved username, so whenever the stored mfpUsername changes the flag is
            // reset. It expands the form when a name exists and collapses to the connect button
            // when the name is null or empty.
            var showConnectAccount by rememberSaveable(settings.mfpUsername) {
                mutableStateOf(!settings.mfpUsername.isNullOrEmpty())
            }
            var showMeasurementsDataInfoDialog by rememberSaveable { mutableStateOf(false) }
            var showHealthConnectSyncInfoDialog by rememberSaveable { mutableStateOf(false) }
            // Not saveable; it is overwritten from the computed Health Connect dialog state on
            // each composition, so there is nothing to restore.
            var healthConnectStatusDialog by remember {
                mutableStateOf<HealthConnectDialogState>(HealthConnectDialogState.None)
            }
            var showUserTutorialsInfoDialog by rememberSaveable { mutableStateOf(false) }
            // Keyed on userTutorialInfo, so a new value from the ui state replaces the local
            // switch position; between updates the switch shows the user's last toggle at once.
            var userTutorialsChecked by rememberSaveable(state.userTutorialInfo) {
                mutableStateOf((state.userTutorialInfo.userTutorialChecked))
            }
            // Needed to start the Health Connect settings activity from the sync section.
            val context = LocalContext.current
            // Connected and Error choose the icon, colour and message and show the status row;
            // None hides it. Any other value keeps the connected defaults and leaves visibility as
            // it was.
            when (mfpState) {
                MfpUiState.Connected -> {
                    mfpStringResId = R.string.myfitnesspal_profile_connected
                    mfpTextColor = SuApplicationTheme.colors.primaryTheme
                    mfpImageVector = Icons.Default.Check
                    mfpStateTextVisible = true
                }

                MfpUiState.Error -> {
                    mfpStringResId = R.string.myfitnesspal_profile_not_found
                    mfpTextColor = SuApplicationTheme.colors.errorTheme
                    mfpImageVector = Icons.Default.Close
                    mfpStateTextVisible = true
                }

                MfpUiState.None -> {
                    mfpStateTextVisible = false
                }

                else -> {
                }
            }
            Column(
                modifier = modifier
                    .fillMaxSize()
            ) {
                AppTopBar(
                    title = stringResource(R.string.settings),
                    onBackAction = onBackAction
                )
                // Only this inner column scrolls; the top bar above stays in place.
                Column(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .verticalScroll(rememberScrollState())
                ) {
                    SettingsSectionTitle(R.string.appearance)
                    Text(
                        text = stringResource(R.string.unit_of_measurement),
                        style = MaterialTheme.typography.footnote.weight(FontWeight.W400)
                    )
                    // Each radio button first stores its unit in selectedUnit and then builds
                    // Settings from all four locals. Because the delegated property is read again,
                    // the new unit is included. For example, clicking Metric with
                    // NutritionTracker, ManualInput and a stored name sends Settings(Metric,
                    // NutritionTracker, ManualInput, name).
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        RadioButton(
                            selected = selectedUnit == UnitOfMeasurement.Imperial,
                            onClick = {
                                selectedUnit = UnitOfMeasurement.Imperial
                                onSaveRequest?.invoke(
                                    Settings(
                                        selectedUnit,
                                        selectedMealLoggingService,
                                        selectedMeasurementsDataSource,
                                        selectedMpfUsername
                                    )
                                )
                            }
                        )
                        Text(
                            text = stringResource(R.string.imperial),
                            style = MaterialTheme.typography.footnote.weight(FontWeight.W400)
                        )
                        RadioButton(
                            selected = selectedUnit == UnitOfMeasurement.Metric,
                            onClick = {
                                selectedUnit = UnitOfMeasurement.Metric
                                onSaveRequest?.invoke(
                                    Settings(
                                        selectedUnit,
                                        selectedMealLoggingService,
                                        selectedMeasurementsDataSource,
                                        selectedMpfUsername
                                    )
                                )
                            }
                        )
                        Text(
                            text = stringResource(R.string.metric),
                            style = MaterialTheme.typography.footnote.weight(FontWeight.W400),
                            color = SuApplicationTheme.colors.gray7
                        )
                    }
                    // The tutorial row appears only when the ui state allows it; otherwise the
                    // switch and its info dialog trigger are absent.
                    if (state.userTutorialInfo.showUserTutorialSwitch) {
                        Row(
                            modifier = Modifier.fillMaxWidth()
                        ) {
                            // The label and info button take 0.8 of the row width and the switch
                            // takes the remaining 0.2, pushed to the end.
                            Row(
                                modifier = Modifier
                                    .align(Alignment.CenterVertically)
                                    .weight(0.8F)
                                    .wrapContentWidth(Alignment.Start)
                            ) {
                                Text(
                                    stringResource(R.string.user_tutorials),
                                    modifier = Modifier.align(Alignment.CenterVertically),
                                    style = MaterialTheme.typography.body.weight(FontWeight.W600),
                                    color = SuApplicationTheme.colors.secondaryTheme
                                )
                                // Only raises the flag; the tutorial info dialog itself is drawn
                                // after the content.
                                IconButton(
                                    onClick = {
                                        showUserTutorialsInfoDialog = true
                                    },
                                    modifier = Modifier.align(Alignment.CenterVertically)
                                ) {
                                    Image(
                                        painter = painterResource(R.drawable.ic_information),
                                        contentDescription = null
                                    )
                                }
                            }
                            // Updates the local switch first so it moves without waiting for the
                            // view model, then reports the new value. This goes through
                            // onUserTutorialChecked, not onSaveRequest, so the value is not part
                            // of Settings.
                            Switch(
                                checked = userTutorialsChecked,
                                onCheckedChange = {
                                    userTutorialsChecked = it
                                    onUserTutorialChecked?.invoke(it)
                                },
                                modifier = Modifier
                                    .align(Alignment.CenterVertically)
                                    .weight(0.2F)
                                    .wrapContentWidth(Alignment.End)
                            )
                        }
                    }
                    // Three radio rows form one group, and ItemLocation Top, Middle and Bottom
                    // mark each row's place in it. A click stores the chosen service and saves the
                    // full Settings, the same way the unit buttons do.
                    SettingsSectionTitle(R.string.meal_logging_service)
                    // The clicked value is cast to MealLoggingService before it is stored.
                    SettingsRadioItem(
                        itemLocation = ItemLocation.Top,
                        option = MealLoggingService.NutritionTracker,
                        selected = selectedMealLoggingService == MealLoggingService.NutritionTracker,
                        onClick = {
                            selectedMealLoggingService = it as MealLoggingService
                            onSaveRequest?.invoke(
                                Settings(
                                    selectedUnit,
                                    selectedMealLoggingService,
                                    selectedMeasurementsDataSource,
                                    selectedMpfUsername
                                )
                            )
                        }
                    )
                    SettingsRadioItem(
                        itemLocation = ItemLocation.Middle,
                        option = MealLoggingService.ManualInput,
                        selected = selectedMealLoggingService == MealLoggingService.ManualInput,
                        onClick = {
                            selectedMealLoggingService = it as MealLoggingService
                            onSaveRequest?.invoke(
                                Settings(
                                    selectedUnit,
                                    selectedMealLoggingService,
                                    selectedMeasurementsDataSource,
                                    selectedMpfUsername
                                )
                            )
                        }
                    )
                    // Choosing HealthConnect makes the dialog logic below consult
                    // healthConnectState. If that state is not Ready, the alert appears in the
                    // same composition that follows this save request.
                    SettingsRadioItem(
                        itemLocation = ItemLocation.Bottom,
                        option = MealLoggingService.HealthConnect,
                        selected = selectedMealLoggingService == MealLoggingService.HealthConnect,
                        onClick = {
                            selectedMealLoggingService = it as MealLoggingService
                            onSaveRequest?.invoke(
                                Settings(
                                    selectedUnit,
                                    selectedMealLoggingService,
                                    selectedMeasurementsDataSource,
                                    selectedMpfUsername
                                )
                            )
                        }
                    )
                    // Section title and info button share a row; the button only raises the flag
                    // for the measurements info dialog drawn after the content.
                    Row(
                        verticalAlignment = Alignment.Top
                    ) {
                        SettingsSectionTitle(R.string.measurements_data_source)
                        IconButton(
                            onClick = {
                                showMeasurementsDataInfoDialog = true
                            },
                            modifier = Modifier.align(Alignment.Bottom)
                        ) {
                            Image(
                                painter = painterResource(R.drawable.ic_information),
                                contentDescription = null
                            )
                        }
                    }
                    // Two-item group, Top and Bottom. As with the services above, a click stores
                    // the source and saves the full Settings. Picking HealthConnect here can raise
                    // the Health Connect alert as well.
                    SettingsRadioItem(
                        itemLocation = ItemLocation.Top,
                        option = MeasurementsDataSource.ManualInput,
                        selected = selectedMeasurementsDataSource == MeasurementsDataSource.ManualInput,
                        onClick = {
                            selectedMeasurementsDataSource = it as MeasurementsDataSource
                            onSaveRequest?.invoke(
                                Settings(
                                    selectedUnit,
                                    selectedMealLoggingService,
                                    selectedMeasurementsDataSource,
                                    selectedMpfUsername
                                )
                            )
                        }
                    )
                    SettingsRadioItem(
                        itemLocation = ItemLocation.Bottom,
                        option = MeasurementsDataSource.HealthConnect,
                        selected = selectedMeasurementsDataSource == MeasurementsDataSource.HealthConnect,
                        onClick = {
                            selectedMeasurementsDataSource = it as MeasurementsDataSource
                            onSaveRequest?.invoke(
                                Settings(
                                    selectedUnit,
                                    selectedMealLoggingService,
                                    selectedMeasurementsDataSource,
                                    selectedMpfUsername
                                )
                            )
                        }
                    )
                    // Shows the version name followed by the version code in parentheses; staging
                    // builds get an extra suffix.
                    Text(
                        text = stringResource(R.string.current_version)
                            .plus(" ${BuildConfig.VERSION_NAME} (${BuildConfig.VERSION_CODE})")
                            .run {
                                // For staging builds the build type and flavor are appended with
                                // no separator between them. The flavor's first letter is
                                // title-cased in the default locale if it was lower case. For
                                // example, build type debug and flavor staging give the suffix
                                // (debugStaging).
                                if (BuildConfig.IS_STAGING) {
                                    this + " (${BuildConfig.BUILD_TYPE}${
                                        BuildConfig.FLAVOR.replaceFirstChar {
                                            if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                                        }
                                    })"
                                } else {
                                    this
                                }
                            },
                        modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
                        style = MaterialTheme.typography.footnote.weight(FontWeight.W500)
                    )
                    when {
                        // The sync row and the Health Connect settings button appear only when a
                        // sync date is stored; a null or empty date hides both.
                        !settings.healthConnectSyncDate.isNullOrEmpty() -> {
                            // mergeDescendants lets accessibility services read the icon and the
                            // date text as one element.
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .semantics(mergeDescendants = true) { },
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Image(
                                    painter = painterResource(id = R.drawable.ic_health_connect),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .size(32.dp)
                                        .align(Alignment.CenterVertically)
                                )
                                // The elvis only satisfies the nullable type; this branch runs
                                // only with a non-empty date.
                                Text(
                                    text = stringResource(
                                        R.string.health_connect_sync_date,
                                        settings.healthConnectSyncDate ?: ""
                                    ),
                                    style = MaterialTheme.typography.caption1.weight(FontWeight.W500),
                                    color = MaterialTheme.colors.onBackground,
                                    modifier = Modifier.padding(start = 8.dp)
                                )
                                IconButton(
                                    onClick = {
                                        showHealthConnectSyncInfoDialog = true
                                    },
                                    modifier = Modifier.align(Alignment.CenterVertically)
                                ) {
                                    Image(
                                        painter = painterResource(R.drawable.ic_information),
                                        contentDescription = null
                                    )
                                }
                            }
                            // Opens the system Health Connect settings through
                            // HealthConnectClient.ACTION_HEALTH_CONNECT_SETTINGS. No result is
                            // read back; the resume check in the stateful overload refreshes the
                            // state when the user returns.
                            OutlinedButton(
                                onClick = {
                                    Intent().apply {
                                        action = HealthConnectClient.ACTION_HEALTH_CONNECT_SETTINGS
                                    }.also {
                                        context.startActivity(it)
                                    }
                                },
                                modifier = Modifier.fillMaxWidth(),
                                shape = RoundedCornerShape(45.dp),
                                border = BorderStroke(1.dp, SuApplicationTheme.colors.gray3),
                                colors = ButtonDefaults.buttonColors(
                                    backgroundColor = MaterialTheme.colors.surface,
                                    contentColor = MaterialTheme.colors.onBackground
                                )
                            ) {
                                Text(
                                    text = stringResource(R.string.health_connect_apps_button),
                                    textAlign = TextAlign.Center
                                )
                            }
                        }
                    }
                    // The connect button and the username form never show together. The button is
                    // shown while showConnectAccount is false, and tapping it expands the form
                    // without saving anything.
                    if (!showConnectAccount) {
                        AppButton(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 8.dp),
                            onClick = {
                                showConnectAccount = true
                            },
                            backgroundColor = myFitnessPal,
                            contentColor = MaterialTheme.colors.onPrimary,
                            content = {
                                Image(
                                    painter = painterResource(R.drawable.ic_myfitnesspal),
                                    contentDescription = null
                                )
                            },
                            text = stringResource(R.string.connect_myfitnesspal_account)
                        )
                    }
                    // Only the entry transition is set (expandVertically); the default exit
                    // applies when the form hides.
                    AnimatedVisibility(
                        visible = showConnectAccount,
                        enter = expandVertically()
                    ) {
                        // On Done the form clears focus, saves the full Settings with the typed
                        // name, and collapses to the connect button only when the name is null or
                        // empty. For example, clearing the field and pressing Done saves an empty
                        // name and shows the button again.
                        Column {
                            Text(
                                text = stringResource(R.string.myfitnesspal_url),
                                modifier = Modifier.padding(vertical = 8.dp),
                                style = MaterialTheme.typography.footnote.weight(FontWeight.W500)
                            )
                            // Each keystroke stores the text locally and calls onClearMfpState but
                            // saves nothing. The name reaches onSaveRequest on Done, or when any
                            // radio click triggers a save, since every Settings carries the
                            // current text.
                            OutlinedTextField(
                                value = selectedMpfUsername ?: "",
                                onValueChange = {
                                    selectedMpfUsername = it
                                    onClearMfpState()
                                },
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .defaultMinSize(minHeight = 40.dp),
                                label = {
                                    Text(text = stringResource(R.string.username))
                                },
                                placeholder = {
                                    Text(text = stringResource(R.string.enter_username))
                                },
                                keyboardOptions = KeyboardOptions.Default.copy(
                                    imeAction = ImeAction.Done
                                ),
                                keyboardActions = KeyboardActions(
                                    onDone = {
                                        focusManager.clearFocus()
                                        onSaveRequest?.invoke(
                                            Settings(
                                                selectedUnit,
                                                selectedMealLoggingService,
                                                selectedMeasurementsDataSource,
                                                selectedMpfUsername
                                            )
                                        )
                                        showConnectAccount = !selectedMpfUsername.isNullOrEmpty()
                                    }
                                ),
                                singleLine = true,
                                shape = RoundedCornerShape(8.dp)
                            )
                            // The status row follows mfpStateTextVisible and the icon, colour and
                            // message chosen from mfpState earlier in this same composition.
                            when {
                                mfpStateTextVisible -> {
                                    Row(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(top = 16.dp)
                                            .semantics(mergeDescendants = true) { },
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        Icon(
                                            imageVector = mfpImageVector,
                                            contentDescription = null,
                                            modifier = Modifier.size(20.dp),
                                            tint = mfpTextColor
                                        )
                                        Text(
                                            text = stringResource(mfpStringResId),
                                            color = mfpTextColor,
                                            style = MaterialTheme.typography.footnote.weight(FontWeight.W500),
                                            modifier = Modifier.padding(start = 8.dp)
                                        )
                                    }
                                }
                            }
                            // The link notice is always shown while the form is expanded, whatever
                            // the connection status.
                            Text(
                                text = stringResource(R.string.my_fitness_pal_link_notice),
                                modifier = Modifier
                                    .padding(top = 16.dp),
                                style = MaterialTheme.typography.caption2.weight(FontWeight.W400),
                                color = SuApplicationTheme.colors.gray6
                            )
                        }
                    }
                    // Bottom spacing so the last item is not flush with the end of the scroll
                    // area.
                    Spacer(
                        modifier = Modifier.height(16.dp)
                    )
                }
            }
            // The save state is handled after the content: Saving shows the loading indicator, and
            // None shows nothing.
            when (saveState) {
                is SaveState.None -> Unit
                is SaveState.Saving -> LoadingIndicator()
                is SaveState.Failed -> {
                    val errorMessage = stringResource(R.string.error_saving_message)
                    // Keyed on Unit, so the snackbar runs once each time saveState enters Failed,
                    // not on every recomposition. showSnackbar suspends until the snackbar ends,
                    // and then the state is reported as shown. If saveState changes first, the
                    // effect is cancelled with this branch and onSaveStateShown is not called.
                    LaunchedEffect(Unit) {
                        snackBarHostState.showSnackbar(errorMessage)
                        onSaveStateShown()
                    }
                }

                is SaveState.Success -> {
                    val snackbarMessage = stringResource(R.string.saved_message)
                    // Same pattern as Failed: one snackbar per entry into Success, then
                    // onSaveStateShown, unless the branch leaves composition before the snackbar
                    // ends.
                    LaunchedEffect(Unit) {
                        snackBarHostState.showSnackbar(snackbarMessage)
                        onSaveStateShown()
                    }
                }
            }

            // A dialog is needed only while at least one option points at Health Connect; then
            // each non-Ready state maps to its own dialog. For example, measurements on
            // HealthConnect with PermissionMissing yields HealthConnectPermissionsMissing, while
            // the same state with both options on manual input yields None.
            val healthConnectDialogState: HealthConnectDialogState =
                if (selectedMealLoggingService == MealLoggingService.HealthConnect ||
                    selectedMeasurementsDataSource == MeasurementsDataSource.HealthConnect
                ) {
                    when (healthConnectState) {
                        HealthConnectState.NotAvailable -> {
                            HealthConnectDialogState.HealthConnectNotAvailable
                        }

                        HealthConnectState.UpdateNeeded -> {
                            HealthConnectDialogState.HealthConnectInstallOrUpdate
                        }

                        HealthConnectState.PermissionMissing -> {
                            HealthConnectDialogState.HealthConnectPermissionsMissing
                        }

                        HealthConnectState.Ready -> {
                            HealthConnectDialogState.None
                        }
                    }
                } else {
                    HealthConnectDialogState.None
                }
            // Assigned on every composition. Closing the alert therefore sets None only until the
            // next composition recomputes it from the selections and healthConnectState. The alert
            // stays gone once no option uses Health Connect or the state becomes Ready.
            healthConnectStatusDialog = healthConnectDialogState
            // Each info dialog is driven by a plain saveable flag that its Close button resets.
            if (showMeasurementsDataInfoDialog) {
                AppDialog(
                    content = stringResource(R.string.measurements_data_info),
                    positiveAnswerButtonText = stringResource(R.string.close),
                    onConfirmAction = {
                        showMeasurementsDataInfoDialog = false
                    }
                )
            }
            if (showHealthConnectSyncInfoDialog) {
                AppDialog(
                    content = stringResource(R.string.health_connect_sync_info),
                    positiveAnswerButtonText = stringResource(R.string.close),
                    onConfirmAction = {
                        showHealthConnectSyncInfoDialog = false
                    }
                )
            }
            if (showUserTutorialsInfoDialog) {
                AppDialog(
                    content = stringResource(R.string.user_tutorials_info),
                    positiveAnswerButtonText = stringResource(R.string.close),
                    onConfirmAction = {
                        showUserTutorialsInfoDialog = false
                    }
                )
            }
            // The alert is drawn whenever the state computed above is not None.
            if (healthConnectStatusDialog != HealthConnectDialogState.None) {
                // Falls back to manual input for every option that relies on Health Connect
                val actionToNoService: () -> Unit = {
                    if (selectedMealLoggingService == MealLoggingService.HealthConnect) {
                        // Only options currently on Health Connect are switched, so other choices
                        // are kept. For example, meal HealthConnect with measurements ManualInput
                        // becomes ManualInput and ManualInput, followed by a single save carrying
                        // both.
                        selectedMealLoggingService = MealLoggingService.ManualInput
                    }
                    if (selectedMeasurementsDataSource == MeasurementsDataSource.HealthConnect) {
                        selectedMeasurementsDataSource = MeasurementsDataSource.ManualInput
                    }
                    onSaveRequest?.invoke(
                        Settings(
                            selectedUnit,
                            selectedMealLoggingService,
                            selectedMeasurementsDataSource,
                            selectedMpfUsername
                        )
                    )
                }
                // OK applies the remedy for each state: the store page for install or update, the
                // permission request for missing permissions, and the manual-input fallback when
                // Health Connect is not available. The None case returns an empty lambda only to
                // keep the when exhaustive, since this block runs only for other states.
                val action: () -> Unit =
                    when (healthConnectStatusDialog) {
                        HealthConnectDialogState.HealthConnectInstallOrUpdate -> {
                            onLaunchHealthConnectUpdate
                        }

                        HealthConnectDialogState.HealthConnectNotAvailable -> {
                            actionToNoService
                        }

                        HealthConnectDialogState.HealthConnectPermissionsMissing -> {
                            onLaunchHealthConnectPermissions
                        }

                        HealthConnectDialogState.None -> {
                            {}
                        }
                    }
                // The message resource is picked per state; the None entry exists only because the
                // when must be exhaustive.
                val message: String = when (healthConnectStatusDialog) {
                    HealthConnectDialogState.None -> {
                        ""
                    }

                    HealthConnectDialogState.HealthConnectNotAvailable -> {
                        stringResource(R.string.health_connect_not_available)
                    }

                    HealthConnectDialogState.HealthConnectInstallOrUpdate -> {
                        stringResource(R.string.health_connect_install)
                    }

                    HealthConnectDialogState.HealthConnectPermissionsMissing -> {
                        stringResource(R.string.health_connect_permissions)
                    }
                }
                val negativeAnswerButtonText = stringResource(R.string.cancel)
                val positiveAnswerButtonText = stringResource(R.string.ok)
                // Cancel always falls back to manual input, whichever state raised the alert; OK
                // runs the state's own action. Both first set the dialog state to None.
                SuAlertDialog(
                    title = "",
                    content = message,
                    negativeAnswerButtonText = negativeAnswerButtonText,
                    positiveAnswerButtonText = positiveAnswerButtonText,
                    onDismissAction = {
                        healthConnectStatusDialog = HealthConnectDialogState.None
                        actionToNoService()
                    },
                    onConfirmAction = {
                        healthConnectStatusDialog = HealthConnectDialogState.None
                        action()
                    }
                )
            }
            // Snackbar host for the save messages, emitted after the content and dialogs and kept
            // clear of the status bar.
            SnackbarHost(
                hostState = snackBarHostState,
                modifier = Modifier.statusBarsPadding().padding(horizontal = 32.dp)
            )
        }
    }
}

/**
 * Section heading with top and bottom padding. Heading semantics let accessibility services jump
 * between sections.
 */
@Composable
private fun SettingsSectionTitle(textResId: Int) {
    Text(
        stringResource(textResId),
        modifier = Modifier
            .padding(top = 16.dp, bottom = 8.dp)
            .semantics { heading() },
        style = MaterialTheme.typography.body.weight(FontWeight.W600)
    )
}

/**
 * Preview of the Success state with Health Connect Ready and MyFitnessPal Connected. The non-empty
 * username starts the form expanded with the connected status row. No callbacks are passed, so
 * interactions change only local state.
 */
@Preview
@Composable
private fun DefaultPreview() {
    SuApplicationTheme {
        SettingsScreen(
            state = SettingsUiState.Success(
                data = Settings(
                    unit = UnitOfMeasurement.Imperial,
                    mealLoggingService = MealLoggingService.NutritionTracker,
                    measurementsDataSource = MeasurementsDataSource.ManualInput,
                    mfpUsername = "sample_user"
                ),
                userTutorialInfo = UserTutorialInfo(
                    userTutorialChecked = true,
                    showUserTutorialSwitch = true
                )
            ),
            saveState = SaveState.None,
            mfpState = MfpUiState.Connected,
            healthConnectState = HealthConnectState.Ready
        )
    }
}
