/*
 * Renders the home screen in two layers: the outer overload reads the view model's flows, picks
 * what to show from the login state, and wraps navigation callbacks so each also records a
 * tracking event. The internal overload receives only plain state and callbacks, and draws a
 * loading indicator, an error dialog, or the full home content. The full content stacks a profile
 * header with a user menu, a coach card beside a messages widget, daily-log and check-in buttons,
 * and a learn list. Dialogs, a welcome video and a staging-only button are layered over it. The
 * user menu's open flag is a single MutableState shared with the support and university action
 * builders, and the learn list reports its loading and error back through local state.
 */
package com.dordarix.ui.home

import android.text.format.DateUtils
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norvorio.programenginesdk.learnarticle.LearnRowList
import com.norvorio.programenginesdk.utils.withCapScaledSp
import com.dordarix.BuildConfig
import com.dordarix.R
import com.dordarix.data.model.local.TrackingEvent
import com.dordarix.data.model.local.TrackingScreen
import com.dordarix.ui.chat.MessagesWidget
import com.dordarix.ui.coach.CoachWelcomeVideo
import com.dordarix.ui.theme.SuApplicationTheme
import com.dordarix.ui.theme.body
import com.dordarix.ui.theme.callout
import com.dordarix.ui.theme.caption1
import com.dordarix.ui.theme.caption2
import com.dordarix.ui.theme.title2
import com.dordarix.ui.theme.title3
import com.dordarix.ui.uicomponents.AppButton
import com.dordarix.ui.uicomponents.AsyncImageView
import com.dordarix.ui.uicomponents.ErrorDialog
import com.dordarix.ui.uicomponents.LoadingIndicator
import com.dordarix.ui.uicomponents.SuAlertDialog
import com.dordarix.ui.util.weight
import com.dordarix.ui.weeklycheckin.CheckInStatus
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDate
import java.time.Period
import java.time.ZoneId
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.delay

/**
 * Entry point wired to the view model. Everything below LoggedIn is delegated to the internal
 * overload, so the visible layout can be driven without a view model.
 */
@Composable
fun HomeScreen(
    modifier: Modifier = Modifier,
    viewModel: HomeViewModel,
    onDailyLogClick: (() -> Unit)? = null,
    onOpenArticleClick: ((Int) -> Unit)? = null,
    onOpenWeeklyCheckIn: ((String) -> Unit)? = null,
    onCheckInClick: (String) -> Unit,
    onNavigateToLoginScreen: () -> Unit = {},
    onNavigateToCoachScreen: () -> Unit = {},
    onNavigateToSettings: () -> Unit = {},
    onNavigateToSupport: () -> Unit = {},
    onNavigateToProfile: () -> Unit = {},
    onSeeAllClick: (() -> Unit)? = null,
    onMessageClick: (() -> Unit)? = null,
    onDevOptionsClick: (() -> Unit)? = null,
    onLogout: () -> Unit = {},
    onShowFTUE: () -> Unit = {},
) {
    val homeUiState by viewModel.uiState.collectAsStateWithLifecycle()
    val loginState by viewModel.loginState.collectAsStateWithLifecycle()
    // Kept as a State object rather than delegated, and read through value when it is passed down.
    // Reading it during this composition still subscribes this branch to its changes.
    val updateUserActiveStatusState = viewModel.statusUpdateState.collectAsStateWithLifecycle()
    // Loading and NotLoggedIn only emit an empty theme wrapper. Any other login state falls to the
    // else branch and shows nothing.
    when (loginState) {
        LoginState.Loading -> SuApplicationTheme {}

        LoginState.LoggedIn -> {
            // Keyed on loginState, so load runs once each time this branch is entered as LoggedIn,
            // not on every recomposition.
            LaunchedEffect(loginState) {
                viewModel.load()
            }
            // Read as a plain property here; the inner screen uses it only when first seeding its
            // saveable welcome-video flag.
            val coachWelcomeVideoAlreadyWatched = viewModel.coachWelcomeVideoAlreadyWatched
            // Navigation runs first, then the screen is tracked with Properties(false). A null
            // onOpenWeeklyCheckIn still records the event.
            val onOpenWeeklyCheckInWrapper: (String) -> Unit = {
                onOpenWeeklyCheckIn?.invoke(it)
                viewModel.trackScreen(TrackingScreen.CheckIn(TrackingScreen.CheckIn.Properties(false)))
            }
            // Same tracking call as the weekly check-in wrapper, but with Properties(true), so the
            // two entry points into a check-in can be told apart.
            val onCheckInWrapper: (String) -> Unit = {
                onCheckInClick(it)
                viewModel.trackScreen(TrackingScreen.CheckIn(TrackingScreen.CheckIn.Properties(true)))
            }
            val onErrorShown: () -> Unit = {
                viewModel.errorShown()
            }
            val onStatusUpdateErrorShown: () -> Unit = {
                viewModel.statusUpdateStateShown()
            }

            // onLogout is handed to clearUserInfo as a completion callback, so the caller's logout
            // runs only when the view model invokes it.
            val onLogoutWrapper: () -> Unit = {
                viewModel.clearUserInfo { onLogout() }
            }

            // Navigates first and then records the coach-opened event. The messages wrapper below
            // follows the same order for the conversation event.
            val onCoachWrapper: () -> Unit = {
                onNavigateToCoachScreen()
                viewModel.trackEvent(TrackingEvent.CoachOpened)
            }

            val onMessageWrapper: () -> Unit = {
                onMessageClick?.invoke()
                viewModel.trackEvent(TrackingEvent.CoachConversationOpened)
            }

            // Hands the collected state and the wrapped callbacks to the stateless overload. The
            // university, set-active and welcome-video callbacks are built inline here because
            // they only call the view model.
            HomeScreen(
                modifier = modifier,
                state = homeUiState,
                statusUpdateState = updateUserActiveStatusState.value,
                coachWelcomeVideoAlreadyWatched = coachWelcomeVideoAlreadyWatched,
                onDailyLogClick = onDailyLogClick,
                onOpenArticleClick = onOpenArticleClick,
                onOpenWeeklyCheckIn = onOpenWeeklyCheckInWrapper,
                onCheckInClick = onCheckInWrapper,
                onErrorShown = onErrorShown,
                onStatusUpdateErrorShown = onStatusUpdateErrorShown,
                onLogout = onLogoutWrapper,
                onNavigateToCoachScreen = onCoachWrapper,
                onNavigateToSettings = onNavigateToSettings,
                onNavigateToSupport = onNavigateToSupport,
                onNavigateToProfile = onNavigateToProfile,
                onSeeAllClick = onSeeAllClick,
                onMessageClick = onMessageWrapper,
                onDevOptionsClick = onDevOptionsClick,
                onUniversityClick = {
                    viewModel.trackGymPassEventContentView()
                },
                onSetUserActive = {
                    viewModel.setUserActive()
                },
                onWelcomeVideoWatched = {
                    viewModel.setCoachWelcomeVideoWatched()
                    viewModel.trackEvent(TrackingEvent.WelcomeVideoMarkedAsWatched)
                },
                onShowFTUE = onShowFTUE
            )
        }

        LoginState.NotLoggedIn -> {
            // Remembered per callback instance and launched from an effect, so navigation to login
            // happens in a coroutine once per entry into NotLoggedIn rather than during
            // composition.
            val loginEffect = remember(onNavigateToLoginScreen) { suspend { onNavigateToLoginScreen() } }
            LaunchedEffect(loginState) {
                loginEffect.invoke()
            }
            SuApplicationTheme {}
        }

        else -> {}
    }
}

/**
 * Stateless rendering of the home screen. Every user action goes out through a callback, and the
 * only local state is UI-only: the menu flag, the learn-list loading and error, and the dialog and
 * video flags.
 */
@Composable
internal fun HomeScreen(
    modifier: Modifier = Modifier,
    state: HomeUiState,
    statusUpdateState: StatusUpdateState,
    coachWelcomeVideoAlreadyWatched: Boolean,
    onDailyLogClick: (() -> Unit)? = null,
    onOpenArticleClick: ((Int) -> Unit)? = null,
    onOpenWeeklyCheckIn: ((String) -> Unit)? = null,
    onCheckInClick: (String) -> Unit = {},
    onErrorShown: () -> Unit = {},
    onStatusUpdateErrorShown: () -> Unit = {},
    onLogout: () -> Unit = {},
    onNavigateToCoachScreen: () -> Unit = {},
    onNavigateToSettings: () -> Unit = {},
    onNavigateToSupport: () -> Unit = {},
    onNavigateToProfile: () -> Unit = {},
    onSeeAllClick: (() -> Unit)? = null,
    onMessageClick: (() -> Unit)? = null,
    onDevOptionsClick: (() -> Unit)? = null,
    onUniversityClick: (() -> Unit)? = null,
    onSetUserActive: () -> Unit = {},
    onWelcomeVideoWatched: () -> Unit = {},
    onShowFTUE: () -> Unit = {},
) {
    val context = LocalContext.current
    // The MutableState object is kept alongside the delegated var so the same instance can be
    // passed to the support and university action builders, letting them close the menu.
    val menuExpandedState = remember { mutableStateOf(false) }
    var menuExpanded by menuExpandedState
    // Both are written only by the LearnRowList callbacks further down. They are plain remember,
    // so a configuration change resets them.
    var peIsLoading by remember { mutableStateOf(false) }
    var peError: Throwable? by remember { mutableStateOf<Throwable?>(null) }

    // An Error whose throwable is null shows nothing. Dismissing the dialog calls onErrorShown so
    // the view model can move on from the error.
    when (state) {
        is HomeUiState.Error -> state.throwable?.let { ErrorDialog(it) { onErrorShown() } }
        is HomeUiState.Loading -> LoadingIndicator()
        is HomeUiState.Success -> {
            // rememberSaveable with no keys computes this once from the first Success data and
            // keeps it across recreation. All three conditions must hold: the profile asks for the
            // video, the coach has a URL, and it was not already watched. If any one fails, the
            // video stays hidden. Later data changes do not re-evaluate it.
            var showCoachWelcomeVideo by rememberSaveable {
                mutableStateOf(
                    state.data.userProfile?.showWelcomeVideo == true &&
                        state.data.coachInfo?.welcomeVideoUrl != null &&
                        !coachWelcomeVideoAlreadyWatched,
                )
            }
            // Seeded from the ghosted flag on the first Success composition, and false when there
            // is no profile. Being plain remember, recreation re-seeds it from the current flag.
            var showGhostingDialog by remember {
                mutableStateOf(state.data.userProfile?.ghosted ?: false)
            }
            // Keyed on the profile object, so a new profile value re-reads showHomeFTUEVideo and
            // can raise the flag again.
            var showFTUEVideo by rememberSaveable(state.data.userProfile) {
                mutableStateOf(state.data.userProfile?.showHomeFTUEVideo == true)
            }

            // The effect stays in composition only while the flag is true. It waits one second,
            // calls onShowFTUE, then clears the flag, which removes the effect. If the screen
            // leaves composition within that second, the coroutine is cancelled and the saved flag
            // remains true, so it runs again on return.
            if (showFTUEVideo) {
                LaunchedEffect(Unit) {
                    delay(1_000)
                    onShowFTUE()
                    showFTUEVideo = false
                }
            }

            // False whenever the profile is missing, which selects the no-coach card and the
            // coming-soon text.
            val hasCoach = state.data.userProfile?.hasCoach == true

            Column(
                modifier = modifier
                    .background(MaterialTheme.colors.surface)
                    .verticalScroll(rememberScrollState()),
            ) {
                // Reserves the status-bar height at the top of the scrolling column so the header
                // does not sit under the status bar.
                Spacer(Modifier.windowInsetsTopHeight(WindowInsets.statusBars))

                // The whole header, including the user menu, is skipped when there is no profile.
                state.data.userProfile?.let { userProfile ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(SuApplicationTheme.elementColors.homeHeaderBackground)
                            .padding(16.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                    ) {
                        Image(
                            painter = painterResource(SuApplicationTheme.images.homeLogo),
                            contentDescription = stringResource(SuApplicationTheme.strings.appName),
                            modifier = Modifier.align(Alignment.CenterVertically),
                        )
                        // The 40dp box is the anchor for the DropdownMenu, so the menu opens from
                        // the avatar.
                        Box(modifier = Modifier.size(40.dp)) {
                            AsyncImageView(
                                modifier = Modifier
                                    .size(40.dp)
                                    .clip(CircleShape)
                                    .clickable(onClickLabel = stringResource(R.string.open_user_menu)) {
                                        // Tapping the avatar only opens the menu. The items below
                                        // either navigate or reset this flag.
                                        menuExpanded = true
                                    },
                                imageUrl = userProfile.profilePicUrl,
                                contentDescription = stringResource(R.string.user_picture),
                                placeholder = userProfile.profilePicPlaceholder,
                            )
                            // Dismissing by tapping outside resets the shared flag, which the
                            // action builders also hold.
                            DropdownMenu(
                                expanded = menuExpanded,
                                onDismissRequest = { menuExpanded = false },
                                modifier = Modifier.defaultMinSize(minWidth = 200.dp),
                            ) {
                                DropdownMenuItem(onClick = { onNavigateToProfile() }) {
                                    MenuText(R.string.profile)
                                }
                                DropdownMenuItem(onClick = { menuExpanded = false }) {
                                    MenuText(R.string.privacy_policy)
                                }
                                DropdownMenuItem(onClick = { onNavigateToSettings() }) {
                                    MenuText(R.string.settings)
                                }
                                DropdownMenuItem(onClick = { menuExpanded = false }) {
                                    MenuText(R.string.terms_of_service)
                                }
                                // HomeScreenSupportAction is called during composition, and its
                                // return value becomes the click handler. It receives the current
                                // state, context, support callback and the shared menu state.
                                DropdownMenuItem(
                                    onClick = HomeScreenSupportAction(state, context, onNavigateToSupport, menuExpandedState),
                                ) {
                                    MenuText(R.string.support)
                                }
                                // Built the same way as the support action, from the university
                                // tracking callback, the context and the shared menu state.
                                DropdownMenuItem(
                                    onClick = HomeScreenUniversityAction(onUniversityClick, context, menuExpandedState),
                                ) {
                                    MenuText(R.string.university)
                                }
                                Divider()
                                // Runs the logout callback, which in the outer overload clears
                                // user info before the caller's logout. The label is drawn
                                // highlighted.
                                DropdownMenuItem(onClick = { onLogout() }) {
                                    MenuText(R.string.logout, isHighlighted = true)
                                }
                            }
                        }
                    }
                }

                // IntrinsicSize.Min sizes the row to its tallest child, so the coach column's
                // fillMaxHeight matches the messages widget. The 0.34 and 0.66 weights split the
                // width roughly one third to two thirds.
                Row(
                    modifier = Modifier
                        .padding(16.dp)
                        .height(IntrinsicSize.Min),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxHeight()
                            .weight(0.34f)
                            .padding(horizontal = 4.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // Both branches are 90dp circles that open the coach screen. With a coach
                        // it shows the coach's picture, with the default drawable as placeholder.
                        // Without one it shows the no-coach image, centered at 49dp on the primary
                        // color.
                        if (hasCoach) {
                            AsyncImageView(
                                modifier =
                                Modifier
                                    .size(90.dp)
                                    .clip(CircleShape)
                                    .clickable(
                                        onClickLabel = stringResource(R.string.navigate_to_coach_screen),
                                        onClick = onNavigateToCoachScreen,
                                    ),
                                imageUrl = state.data.coachInfo?.profilePicUrl,
                                contentDescription = stringResource(R.string.coach_picture),
                                placeholder = painterResource(R.drawable.default_profile),
                            )
                        } else {
                            Box(
                                modifier =
                                Modifier
                                    .size(90.dp)
                                    .clip(CircleShape)
                                    .background(MaterialTheme.colors.primary)
                                    .clickable(onClick = onNavigateToCoachScreen),
                                contentAlignment = Alignment.TopStart,
                            ) {
                                Image(
                                    painter = painterResource(SuApplicationTheme.images.noCoachProfilePic),
                                    contentDescription = stringResource(R.string.app_logo),
                                    contentScale = ContentScale.Fit,
                                    modifier = Modifier
                                        .size(49.dp).align(Alignment.Center)
                                )
                            }
                        }

                        // mergeDescendants makes the heading and the name read as one
                        // accessibility node.
                        Column(
                            modifier = Modifier
                                .padding(top = 8.dp)
                                .semantics(mergeDescendants = true) {},
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            Text(
                                text = stringResource(R.string.your_coach),
                                modifier = Modifier.semantics { heading() },
                                color = MaterialTheme.colors.onBackground,
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.body.weight(FontWeight.W600),
                            )
                            Text(
                                text = if (hasCoach) {
                                    // A missing coachInfo or name gives an empty string, not the
                                    // coming-soon text, which is only used when there is no coach.
                                    state.data.coachInfo?.fullName ?: ""
                                } else {
                                    stringResource(R.string.coming_soon)
                                },
                                color = SuApplicationTheme.colors.gray7,
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.caption1,
                            )
                        }
                    }

                    // Receives the remaining two thirds of the row's width, plus the no-coach flag
                    // as its second positional argument.
                    MessagesWidget(
                        Modifier.weight(0.66f),
                        !hasCoach,
                        onMessageClick = onMessageClick,
                    )
                }

                // A null onDailyLogClick leaves the button tappable but doing nothing.
                AppButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .padding(top = 8.dp),
                    onClick = { onDailyLogClick?.invoke() },
                    backgroundColor = MaterialTheme.colors.primary,
                    contentColor = MaterialTheme.colors.onPrimary,
                    height = 46.dp,
                    text = stringResource(R.string.daily_log_label),
                    style = MaterialTheme.typography.callout.weight(FontWeight.W700),
                )

                // The check-in button is drawn only when a next check-in exists and has a dateTo.
                // Otherwise the inert coming-soon button below is shown.
                val checkIn = state.data.userProfile?.nextCheckIn
                val dateTo = checkIn?.dateTo
                if (checkIn != null && dateTo != null) {
                    // dateTo is epoch milliseconds, converted to a calendar date in the device
                    // time zone, the same zone DateUtils.isToday uses.
                    val nextCheckInDate = Instant.ofEpochMilli(dateTo).atZone(ZoneId.systemDefault()).toLocalDate()
                    val nextCheckInToday = LocalDate.now()
                    // Period.between is negative when the check-in date is before today. A
                    // deadline of yesterday gives P-1D, so it counts as due. Tomorrow gives P1D
                    // and is not due.
                    val period = Period.between(nextCheckInToday, nextCheckInDate)
                    // Any submission date marks the check-in completed, whatever its status.
                    val isCompletedCheckIn = checkIn.dateSubmitted != null
                    val isDueToday = DateUtils.isToday(dateTo) || period.isNegative

                    // Completed takes priority over due. A completed check-in keeps its light
                    // variant color even when its date has passed.
                    val checkInBtnColor = when {
                        isCompletedCheckIn -> SuApplicationTheme.colors.primaryVariantLightTheme
                        isDueToday -> MaterialTheme.colors.primary
                        else -> MaterialTheme.colors.background
                    }
                    val checkInBtnTextColor = when {
                        isCompletedCheckIn -> SuApplicationTheme.elementColors.checkInBtnText
                        isDueToday -> MaterialTheme.colors.onPrimary
                        else -> MaterialTheme.colors.onBackground
                    }

                    // Completed check-ins show either the under-review text, when the status is
                    // PendingReview, or the completed text. Otherwise the due-date template is
                    // filled with the localized "today" plus an exclamation mark when due, or a
                    // two-digit month/day date.
                    val checkInBtnCopy = if (isCompletedCheckIn) {
                        stringResource(id = if (checkIn.status == CheckInStatus.PendingReview) R.string.under_coach_review else R.string.check_in_completed)
                    } else {
                        stringResource(
                            id = R.string.check_in_cta_due_date,
                            if (isDueToday) "${stringResource(id = R.string.today)}!" else SimpleDateFormat("MM/dd", Locale.getDefault()).format(Date(dateTo)),
                        )
                    }

                    // A PendingReview check-in goes to onCheckInClick. Every other status opens
                    // the weekly check-in, and the two outer wrappers track these with different
                    // properties.
                    AppButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp)
                            .padding(top = 8.dp),
                        onClick = {
                            val id = checkIn.id
                            if (checkIn.status is CheckInStatus.PendingReview) {
                                onCheckInClick(id)
                            } else {
                                onOpenWeeklyCheckIn?.invoke(id)
                            }
                        },
                        backgroundColor = checkInBtnColor,
                        contentColor = checkInBtnTextColor,
                        text = if (isDueToday && !isCompletedCheckIn) "" else checkInBtnCopy,
                        content = {
                            if (isDueToday && !isCompletedCheckIn) {
                                val textStyle = MaterialTheme.typography.callout.weight(FontWeight.W700)
                                // The two texts split the row evenly. The copy is aligned to the
                                // start and the due time to the end.
                                Row(
                                    modifier = Modifier.fillMaxWidth(),
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    Text(
                                        text = checkInBtnCopy,
                                        modifier = Modifier
                                            .weight(1f)
                                            .wrapContentWidth(Alignment.Start),
                                        color = MaterialTheme.colors.onPrimary,
                                        style = textStyle,
                                    )
                                    // Formatted as 12-hour time with an am/pm marker in the device
                                    // locale, from the same dateTo instant.
                                    val checkInDueTime = SimpleDateFormat("h:mm aa", Locale.getDefault()).format(Date(dateTo))
                                    Text(
                                        text = checkInDueTime,
                                        modifier = Modifier
                                            .weight(1f)
                                            .wrapContentWidth(Alignment.End),
                                        color = SuApplicationTheme.colors.primaryVariantLightTheme,
                                        style = textStyle,
                                    )
                                }
                            }
                        },
                    )
                } else {
                    // Shown when there is no next check-in or it has no dateTo. The no-op click
                    // and gray text make it inert.
                    AppButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp)
                            .padding(top = 8.dp),
                        onClick = { },
                        backgroundColor = MaterialTheme.colors.background,
                        contentColor = SuApplicationTheme.colors.gray6,
                        text = stringResource(id = R.string.check_in_coming_soon),
                    )
                }

                Column {
                    Row(
                        modifier = Modifier
                            .padding(horizontal = 18.dp, vertical = 16.dp)
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = stringResource(R.string.learn),
                            modifier = Modifier.semantics { heading() },
                            color = MaterialTheme.colors.onBackground,
                            style = MaterialTheme.typography.title2.weight(FontWeight.W700),
                        )
                        // defaultMinSize(1.dp, 1.dp) replaces the Material button's default
                        // minimum size, so the content padding decides its size.
                        Button(
                            onClick = { onSeeAllClick?.invoke() },
                            modifier = Modifier.defaultMinSize(1.dp, 1.dp),
                            shape = RoundedCornerShape(45.dp),
                            colors = ButtonDefaults.buttonColors(backgroundColor = SuApplicationTheme.elementColors.allTasksButton),
                            contentPadding = PaddingValues(horizontal = 24.dp, vertical = 8.dp),
                        ) {
                            Text(text = stringResource(R.string.see_all))
                        }
                    }
                    // The arguments are positional. The last two lambdas feed the list's loading
                    // flag and error into the local state above, so the indicator and dialog below
                    // reflect the list's own requests.
                    LearnRowList(
                        onOpenArticleClick,
                        MaterialTheme.typography.title3.weight(FontWeight.W600).withCapScaledSp(1.3f),
                        MaterialTheme.typography.caption2.weight(FontWeight.W500),
                        MaterialTheme.colors.onSurface,
                        MaterialTheme.colors.onError,
                        SuApplicationTheme.elementColors.taskCardDot,
                        MaterialTheme.colors.onSurface,
                        stringResource(R.string.completed),
                        MaterialTheme.typography.caption2.weight(FontWeight.W500),
                        SuApplicationTheme.elementColors.taskCompleted,
                        R.drawable.ic_check_mark,
                        { peIsLoading = it },
                        { peError = it },
                    )
                    if (peIsLoading) {
                        LoadingIndicator()
                    }
                    // Dismissing the dialog only clears the local error. It does not retry the
                    // list.
                    peError?.let { ErrorDialog(it) { peError = null } }
                }
                Spacer(Modifier.height(20.dp))
            }

            // Overlays for the set-active request started from the ghosting dialog. A Failed state
            // with a null throwable shows nothing.
            when (statusUpdateState) {
                is StatusUpdateState.Failed -> statusUpdateState.throwable?.let { ErrorDialog(it) { onStatusUpdateErrorShown() } }
                StatusUpdateState.None -> {}
                StatusUpdateState.Updating -> LoadingIndicator()
                else -> {}
            }

            // Dismiss only hides the dialog. Confirm hides it and calls onSetUserActive, and that
            // request's progress and failure come back through statusUpdateState above.
            if (showGhostingDialog) {
                SuAlertDialog(
                    stringResource(R.string.ghost_title),
                    stringResource(R.string.ghost_description),
                    stringResource(R.string.dismiss),
                    stringResource(R.string.yeah_lets_go),
                    { showGhostingDialog = false },
                    {
                        showGhostingDialog = false
                        onSetUserActive()
                    },
                )
            }

            // Receives the saved visibility flag, the URL (which may be null), the watched
            // callback, and a dismiss lambda that clears the flag so the video does not reappear
            // after recreation.
            CoachWelcomeVideo(
                showCoachWelcomeVideo,
                state.data.coachInfo?.welcomeVideoUrl,
                { onWelcomeVideoWatched() },
                { showCoachWelcomeVideo = false },
            )

            // Staging builds only. A transparent 16dp circle at the top end, inside the system-bar
            // padding, opens the developer options. It is emitted after the column so it draws
            // over it when the parent stacks its children.
            if (BuildConfig.IS_STAGING) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.TopStart,
                ) {
                    OutlinedButton(
                        onClick = { onDevOptionsClick?.invoke() },
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .systemBarsPadding()
                            .size(16.dp),
                        shape = CircleShape,
                        colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent),
                    ) {}
                }
            }
        }

        else -> {}
    }
}

/**
 * Shared label for the user-menu items. Highlighted labels, used only for logout here, take the
 * theme's error color.
 */
@Composable
internal fun MenuText(
    @StringRes labelResId: Int,
    isHighlighted: Boolean = false,
) {
    Text(
        text = stringResource(labelResId),
        color = if (isHighlighted) {
            SuApplicationTheme.colors.errorTheme
        } else {
            MaterialTheme.colors.onBackground
        },
        style = MaterialTheme.typography.body.weight(FontWeight.W400),
    )
}

/**
 * Renders the view-model-backed overload inside the app theme, with only three callbacks set and
 * the rest left at their defaults.
 */
@Preview
@Composable
private fun DefaultPreview() {
    SuApplicationTheme {
        HomeScreen(
            modifier = Modifier.fillMaxSize(),
            viewModel = hiltViewModel(),
            onDailyLogClick = {},
            onCheckInClick = {},
            onNavigateToCoachScreen = {},
        )
    }
}
