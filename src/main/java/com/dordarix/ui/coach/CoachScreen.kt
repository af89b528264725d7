/*
 * Shows the coach home screen, reading its data from a view model. The first overload collects the
 * view model's UI state, reloads on start while a goal is being accepted, and records analytics.
 * It then passes the state and tracking-wrapped callbacks to the second overload, which draws
 * nothing but the given state. On success that overload shows a coach header, the goal section,
 * the next check-in (or a placeholder) and the check-in history. It also hosts the welcome video
 * dialog, which is toggled by local saveable state.
 */
package com.dordarix.ui.coach

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dordarix.R
import com.dordarix.data.model.local.GoalStatus
import com.dordarix.data.model.local.TrackingEvent
import com.dordarix.data.model.local.TrackingScreen
import com.dordarix.ui.chat.MessagesButton
import com.dordarix.ui.goals.GoalSection
import com.dordarix.ui.theme.SuApplicationTheme
import com.dordarix.ui.theme.body
import com.dordarix.ui.theme.footnote
import com.dordarix.ui.theme.title2
import com.dordarix.ui.uicomponents.AppButton
import com.dordarix.ui.uicomponents.AsyncImageView
import com.dordarix.ui.uicomponents.CheckInHistoryRow
import com.dordarix.ui.uicomponents.ErrorDialog
import com.dordarix.ui.uicomponents.LoadingIndicator
import com.dordarix.ui.util.rememberLifecycleEvent
import com.dordarix.ui.util.weight
import com.dordarix.ui.weeklycheckin.CheckInStatus

/**
 * Stateful entry point: owns the view model, adds screen tracking after each check-in navigation
 * callback, and turns a goal click on a pending goal into the isAcceptingGoal flag that drives
 * reloads.
 */
@Composable
fun CoachScreen(
  viewModel: CoachViewModel,
  onFullBioClick: () -> Unit,
  onCheckInClick: (checkInId: String) -> Unit,
  onOpenWeeklyCheckIn: ((checkInId: String) -> Unit)? = null,
  onMessageClick: (() -> Unit)? = null,
  onGoalsClick: (() -> Unit)? = null,
  onShowFTUE: () -> Unit = {},
) {
  // collectAsStateWithLifecycle stops collecting below STARTED, so the screen only gets updates
  // while visible.
  val uiState by viewModel.uiState.collectAsStateWithLifecycle()

  val lifecycleEvent = rememberLifecycleEvent()
  // Keyed on the latest lifecycle event, so this runs again on every event change and acts only on
  // ON_START. If the user left for the goal flow with a pending goal, the data is reloaded on
  // return.
  LaunchedEffect(lifecycleEvent) {
    if (lifecycleEvent == Lifecycle.Event.ON_START) {
      if (viewModel.isAcceptingGoal) {
        viewModel.reload()
      }
    }
  }

  // The Unit key makes this run once when the screen enters composition, not on every
  // recomposition.
  LaunchedEffect(Unit) {
    viewModel.trackScreen(TrackingScreen.CoachingHome)
  }

  // Check-in taps are tracked with isComplete = true when opening a reviewed or historical
  // check-in, and isComplete = false when opening the weekly check-in form.
  CoachScreen(
    state = uiState,
    onFullBioClick = onFullBioClick,
    onMessageClick = onMessageClick,
    onErrorShown = viewModel::errorShown,
    onCheckInClick = { id ->
      onCheckInClick(id)
      viewModel.trackScreen(
        TrackingScreen.CheckIn(
          TrackingScreen.CheckIn.Properties(isComplete = true),
        ),
      )
    },
    onOpenWeeklyCheckIn = { id ->
      onOpenWeeklyCheckIn?.invoke(id)
      viewModel.trackScreen(
        TrackingScreen.CheckIn(
          TrackingScreen.CheckIn.Properties(isComplete = false),
        ),
      )
    },
    onGoalsClick = {
      if (it) {
        // Set only when the clicked goal was PENDING; the ON_START effect above reads it to decide
        // whether to reload.
        viewModel.isAcceptingGoal = true
      }
      onGoalsClick?.invoke()
    },
    onShowCoachVideoClick = {
      viewModel.trackEvent(TrackingEvent.WelcomeVideoSelected)
    },
    onShowFTUE = onShowFTUE,
  )
}

/**
 * Stateless overload: every callback has a default, so it can be drawn from state alone.
 */
@Composable
fun CoachScreen(
  modifier: Modifier = Modifier,
  state: CoachUiState,
  onFullBioClick: () -> Unit = { },
  onMessageClick: (() -> Unit)? = null,
  onErrorShown: () -> Unit = { },
  onCheckInClick: (id: String) -> Unit = { },
  onOpenWeeklyCheckIn: ((weekId: String) -> Unit)? = null,
  onGoalsClick: ((isAccepting: Boolean) -> Unit)? = null,
  onShowCoachVideoClick: () -> Unit = {},
  onShowFTUE: () -> Unit = {},
) {
  // An Error whose throwable is null draws nothing, and states other than Error, Loading or
  // Success fall to the empty else branch.
  when (state) {
    is CoachUiState.Error -> state.throwable?.let { ErrorDialog(it) { onErrorShown() } }
    is CoachUiState.Loading -> LoadingIndicator()
    is CoachUiState.Success -> {
      val data = state.data
      // A missing profile is treated the same as a user without a coach.
      val hasCoach = data.userProfile?.hasCoach ?: false
      // Saveable, so an open welcome video stays open across configuration changes.
      var welcomeVideo by rememberSaveable { mutableStateOf(false) }
      // Keyed on the profile, so a new profile object re-reads showCoachFTUEVideo. Clearing the
      // flag right after calling onShowFTUE keeps later recompositions from calling it again for
      // the same profile.
      var shouldShowFTUEVideo by rememberSaveable(data.userProfile) {
        mutableStateOf(state.data.userProfile?.showCoachFTUEVideo ?: false)
      }
      if (shouldShowFTUEVideo) {
        onShowFTUE()
        shouldShowFTUEVideo = false
      }

      Column(
        modifier = modifier.verticalScroll(rememberScrollState()),
      ) {
        // Fixed-height header whose children stack in order, so later children draw on top: the
        // photo or logo first, then the gradient and play button, then the name and button column.
        Box(modifier = Modifier.height(400.dp)) {
          if (hasCoach) {
            AsyncImageView(
              modifier = Modifier.fillMaxSize(),
              imageUrl = data.coachInfo?.profilePicUrl,
              contentDescription = stringResource(id = R.string.coach_picture),
              placeholder = painterResource(id = R.drawable.default_profile),
            )
            // The gradient fills the bottom 200dp of the 400dp header, the band where the name and
            // buttons are drawn afterwards.
            Image(
              painter = painterResource(id = R.drawable.coach_pic_gradient),
              contentDescription = null,
              modifier = Modifier
                .fillMaxWidth()
                .height(200.dp)
                .align(Alignment.BottomCenter),
              contentScale = ContentScale.FillBounds,
            )
            // Only the presence of a welcome video URL matters here; the URL itself is passed to
            // CoachWelcomeVideo below. Tapping sets welcomeVideo, which opens that dialog, and
            // records the selection event.
            data.coachInfo?.welcomeVideoUrl?.let { _ ->
              Box(
                modifier = Modifier
                  .size(60.dp)
                  .align(Alignment.Center)
                  .clip(CircleShape)
                  .background(MaterialTheme.colors.onError.copy(0.7f))
                  .clickable {
                    welcomeVideo = true
                    onShowCoachVideoClick()
                  },
              ) {
                Icon(
                  imageVector = Icons.Filled.PlayArrow,
                  contentDescription = stringResource(R.string.play),
                  modifier = Modifier
                    .size(40.dp)
                    .align(Alignment.Center),
                  tint = MaterialTheme.colors.primary.copy(alpha = 0.7f),
                )
              }
            }
          } else {
            // Without a coach, the header is a primary-colored block with the logo pushed 100dp
            // down.
            Column(
              modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colors.primary),
            ) {
              Spacer(modifier = Modifier.height(100.dp))
              Image(
                painter = painterResource(SuApplicationTheme.images.noCoachLogo),
                contentDescription = stringResource(R.string.app_logo),
                contentScale = ContentScale.Fit,
                modifier = Modifier.align(Alignment.CenterHorizontally),
              )
            }
          }
          // Declared last in the Box, so it overlays the image, aligned to the bottom with 16dp
          // side and bottom padding.
          Column(
            modifier = Modifier
              .fillMaxWidth()
              .align(Alignment.BottomCenter)
              .padding(horizontal = 16.dp)
              .padding(bottom = 16.dp),
          ) {
            // Merging semantics makes screen readers announce the name and role as one element.
            Column(modifier = Modifier.semantics(mergeDescendants = true) {}) {
              // Falls back to generic labels when coachInfo or its fields are null.
              Text(
                text = data.coachInfo?.fullName ?: stringResource(R.string.your_coach),
                style = MaterialTheme.typography.title2.weight(FontWeight.W600),
                color = MaterialTheme.colors.onPrimary,
              )
              Text(
                text = data.coachInfo?.roleInfo ?: stringResource(R.string.coming_soon),
                style = MaterialTheme.typography.footnote.weight(FontWeight.W400),
                color = MaterialTheme.colors.onPrimary,
              )
            }
            Row(
              modifier = Modifier
                .fillMaxWidth()
                .padding(top = 22.dp),
            ) {
              // The button is always drawn and clickable, but only calls onFullBioClick when a
              // coach exists. Its colors invert when there is no coach.
              AppButton(
                modifier = Modifier
                  .weight(0.5f)
                  .padding(end = 4.dp),
                text = stringResource(R.string.see_full_bio),
                iconResId = R.drawable.ic_newspaper,
                onClick = { if (hasCoach) onFullBioClick() },
                backgroundColor = if (hasCoach) MaterialTheme.colors.primary else MaterialTheme.colors.onPrimary,
                iconSize = 24.dp,
                contentColor = if (hasCoach) MaterialTheme.colors.onPrimary else SuApplicationTheme.elementColors.btnDefaultText,
              )
              // The badge is shown only when the user has no coach.
              MessagesButton(modifier = Modifier.weight(0.5f), showBadge = !hasCoach, onMessageClick = onMessageClick)
            }
          }
        }
        Column(
          modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(top = 16.dp),
        ) {
          // Drawn only when the state carries a goal. The click reports whether the goal is
          // PENDING, which the stateful overload uses to set isAcceptingGoal.
          state.goal?.let {
            GoalSection(
              Modifier.padding(bottom = 16.dp),
              it,
              {
                onGoalsClick?.invoke(it.status == GoalStatus.PENDING)
              },
            )
          }
          Text(
            modifier = Modifier.semantics(mergeDescendants = false) {},
            text = stringResource(R.string.next_check_in),
            style = MaterialTheme.typography.title2.weight(FontWeight.W700),
            color = MaterialTheme.colors.onBackground,
          )
          // The row needs dateTo. A next check-in without an end date gets the placeholder below,
          // just like a missing one.
          if (data.userProfile?.nextCheckIn?.dateTo != null) {
            NextCheckInRow(
              modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp),
              checkIn = data.userProfile.nextCheckIn,
            ) {
              // Routing: a PendingReview check-in opens the completed check-in view; any other
              // status opens the weekly check-in form, and does nothing if that callback is null.
              data.userProfile.nextCheckIn.id.let { checkInId ->
                if (data.userProfile.nextCheckIn.status is CheckInStatus.PendingReview) {
                  onCheckInClick(checkInId)
                } else {
                  onOpenWeeklyCheckIn?.invoke(checkInId)
                }
              }
            }
          } else {
            // Placeholder card with a 54dp minimum height and a rounded grey border, matching the
            // row it replaces; its click handler is empty.
            Spacer(modifier = Modifier.height(12.dp))
            Box(
              modifier = Modifier
                .defaultMinSize(
                  minWidth = 0.dp,
                  minHeight = 54.dp,
                )
                .clip(RoundedCornerShape(10.dp))
                .border(
                  border = BorderStroke(1.dp, SuApplicationTheme.colors.gray3),
                  shape = RoundedCornerShape(10.dp),
                )
                .background(MaterialTheme.colors.background)
                .clickable { }
                .semantics(mergeDescendants = true) {},
            ) {
              Row(
                modifier = Modifier
                  .align(Alignment.Center)
                  .padding(
                    start = 24.dp,
                    end = 16.dp,
                  ),
              ) {
                // weight(1f) plus wrapContentWidth(Start) makes the text take the remaining row
                // width while staying left-aligned inside it.
                Text(
                  modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .weight(1f)
                    .wrapContentWidth(Alignment.Start),
                  text = stringResource(R.string.check_in_coming_soon),
                  style = MaterialTheme.typography.body.weight(FontWeight.W600),
                  color = SuApplicationTheme.colors.gray6,
                )
              }
            }
          }
          Text(
            modifier = Modifier
              .padding(top = 16.dp)
              .semantics(mergeDescendants = false) {},
            text = stringResource(R.string.check_in_history),
            style = MaterialTheme.typography.title2.weight(FontWeight.W700),
            color = MaterialTheme.colors.onBackground,
          )

          // History is shown in the reverse of the list's order; for example, [A, B, C] is drawn
          // as C, B, A. Items whose dateTo is null are skipped, so a list made only of such items
          // shows no rows and no empty state.
          if (state.checkInList.isNotEmpty()) {
            state.checkInList.reversed().forEach { historicalCheckInItem ->
              historicalCheckInItem.dateTo?.let { date ->
                CheckInHistoryRow(
                  modifier = Modifier.padding(top = 10.dp),
                  date = date,
                ) {
                  // History rows always open the completed check-in view, whatever their status.
                  onCheckInClick(historicalCheckInItem.id)
                }
              }
            }
          } else {
            // Empty state: explanatory text plus a 50dp illustration with 32dp vertical padding.
            Text(
              modifier = Modifier.padding(top = 8.dp),
              text = stringResource(R.string.no_check_in_history),
              style = MaterialTheme.typography.footnote.weight(FontWeight.W500),
              color = SuApplicationTheme.colors.gray7,
            )
            Image(
              painter = painterResource(R.drawable.note_empty_state),
              contentDescription = null,
              modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 32.dp)
                .size(50.dp),
            )
          }

          // Bottom spacing so the last row isn't flush with the scroll end.
          Spacer(modifier = Modifier.height(24.dp))
        }
      }
      // Placed outside the scrolling Column so the video isn't part of the scrolled content. It
      // shows while welcomeVideo is true, and dismissing resets that flag.
      CoachWelcomeVideo(welcomeVideo, data.coachInfo?.welcomeVideoUrl, onDismiss = { welcomeVideo = false })
    }
    else -> {
    }
  }
}

/**
 * The preview wraps no content in the theme, so it renders an empty surface.
 */
@Preview(showBackground = true)
@Composable
private fun DefaultPreview() {
  SuApplicationTheme {
  }
}
