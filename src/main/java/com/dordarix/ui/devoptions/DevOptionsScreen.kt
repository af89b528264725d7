/*
 * Builds a scrollable Compose screen of developer buttons under a top bar titled "Dev Options".
 * Each button hands one action to DevOptionsViewModel or a test utility, and the screen keeps no
 * state of its own. The three push-notification buttons send a label string to the view model and
 * then call onBackAction, so the screen closes right after queuing the test. Theme switching goes
 * through the view model, which receives a callback that forwards to onThemeSwitch.
 */
package com.dordarix.ui.devoptions

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.dordarix.data.model.remote.ShowCoachFlag
import com.dordarix.data.model.remote.ShowDailyLogFlag
import com.dordarix.data.model.remote.ShowHomeFlag
import com.dordarix.ui.uicomponents.AppButton
import com.dordarix.ui.uicomponents.AppTopBar
import com.dordarix.ui.util.generateDeepLinksForTesting

@Composable
fun DevOptionsScreen(
	viewModel: DevOptionsViewModel,
	onBackAction: (() -> Unit)? = null,
	onThemeSwitch: (() -> Unit)? = null,
) {
	// The context is captured here during composition because LocalContext.current can only be
	// read inside a composable, not inside the onClick lambdas below.
	val ctx = LocalContext.current

	Column(modifier = Modifier.fillMaxSize()) {
		AppTopBar(
			title = "Dev Options",
			onBackAction = onBackAction
		)

		// Eleven stacked buttons can be taller than the screen, so this column scrolls;
		// rememberScrollState keeps the scroll offset across recompositions.
		Column(
			modifier = Modifier
				.fillMaxWidth()
				.padding(top = 16.dp)
				.padding(horizontal = 16.dp)
				.verticalScroll(rememberScrollState())
		) {
			// This first button has no top padding, while every later button adds 16.dp, so the
			// gap above the list comes only from the column's own top padding.
			AppButton(modifier = Modifier.fillMaxWidth(),
				onClick = {
					generateDeepLinksForTesting(ctx)
				},
				backgroundColor = MaterialTheme.colors.primary,
				contentColor = MaterialTheme.colors.onPrimary,
				text = "Generate DeepLinks"
			)
			// The back callback is nullable, so if no handler is passed the notification still
			// fires but the screen stays open.
			AppButton(modifier = Modifier
				.fillMaxWidth()
				.padding(top = 16.dp),
				onClick = {
					viewModel.testPushNotification("Checkin Reminder")
					onBackAction?.invoke()
				},
				backgroundColor = MaterialTheme.colors.primary,
				contentColor = MaterialTheme.colors.onPrimary,
				text = "Test Check-in Reminder PN"
			)
			AppButton(modifier = Modifier
				.fillMaxWidth()
				.padding(top = 16.dp),
				onClick = {
					viewModel.testPushNotification("Check-In Past Due")
					onBackAction?.invoke()
				},
				backgroundColor = MaterialTheme.colors.primary,
				contentColor = MaterialTheme.colors.onPrimary,
				text = "Test Check-In Past Due PN"
			)
			AppButton(modifier = Modifier
				.fillMaxWidth()
				.padding(top = 16.dp),
				onClick = {
					viewModel.testPushNotification("Message Received")
					onBackAction?.invoke()
				},
				backgroundColor = MaterialTheme.colors.primary,
				contentColor = MaterialTheme.colors.onPrimary,
				text = "Test New Coach Message PN"
			)
			// The exception is not caught anywhere in this handler, so it propagates out of the
			// click and crashes the app on purpose.
			AppButton(modifier = Modifier
				.fillMaxWidth()
				.padding(top = 16.dp),
				onClick = {
					throw RuntimeException("Test Crash")
				},
				backgroundColor = MaterialTheme.colors.primary,
				contentColor = MaterialTheme.colors.onPrimary,
				text = "Crash Test"
			)
			AppButton(modifier = Modifier
				.fillMaxWidth()
				.padding(top = 16.dp),
				onClick = {
					viewModel.switchTheme {
						// This runs only when the view model invokes the lambda it was given, and
						// the safe call makes it do nothing when onThemeSwitch is null.
						onThemeSwitch?.invoke()
					}
				},
				backgroundColor = MaterialTheme.colors.primary,
				contentColor = MaterialTheme.colors.onPrimary,
				text = "Switch Theme"
			)
			AppButton(modifier = Modifier
				.fillMaxWidth()
				.padding(top = 16.dp),
				onClick = {
					viewModel.turnOnShowWelcomeVideo()
				},
				backgroundColor = MaterialTheme.colors.primary,
				contentColor = MaterialTheme.colors.onPrimary,
				text = "Show Welcome Video"
			)
			AppButton(modifier = Modifier
				.fillMaxWidth()
				.padding(top = 16.dp),
				onClick = {
					viewModel.turnOnAllFTUE()
				},
				backgroundColor = MaterialTheme.colors.primary,
				contentColor = MaterialTheme.colors.onPrimary,
				text = "Turn On All FTUE"
			)
			// The three per-feature buttons differ only in the flag type they pass, and each
			// builds its flag with the same "1" argument.
			AppButton(modifier = Modifier
				.fillMaxWidth()
				.padding(top = 16.dp),
				onClick = {
					viewModel.turnOnFTUE(ShowHomeFlag("1"))
				},
				backgroundColor = MaterialTheme.colors.primary,
				contentColor = MaterialTheme.colors.onPrimary,
				text = "Turn On Home FTUE"
			)
			AppButton(modifier = Modifier
				.fillMaxWidth()
				.padding(top = 16.dp),
				onClick = {
					viewModel.turnOnFTUE(ShowCoachFlag("1"))
				},
				backgroundColor = MaterialTheme.colors.primary,
				contentColor = MaterialTheme.colors.onPrimary,
				text = "Turn On Coach FTUE"
			)
			AppButton(modifier = Modifier
				.fillMaxWidth()
				.padding(top = 16.dp),
				onClick = {
					viewModel.turnOnFTUE(ShowDailyLogFlag("1"))
				},
				backgroundColor = MaterialTheme.colors.primary,
				contentColor = MaterialTheme.colors.onPrimary,
				text = "Turn On DailyLog FTUE"
			)
		}
	}
}
