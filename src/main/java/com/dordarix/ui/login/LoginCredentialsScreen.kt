/*
 * Shows the login form and turns its input into login attempts. The first overload collects the
 * view model's UI state and passes it, with the view model's handlers, to the second overload. The
 * second overload keeps the field text and the "required" warning flags itself, and derives the
 * loading and error values from the state on every recomposition. An attempt is made only after
 * the e-mail and password checks pass, either from the button or from the keyboard's Done action.
 * Staging builds also get a small corner button that fills in test accounts.
 */
package com.dordarix.ui.login

import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dordarix.BuildConfig
import com.dordarix.R
import com.dordarix.data.mock.testUsersPROD
import com.dordarix.data.mock.testUsersSTAGING
import com.dordarix.ui.theme.SuApplicationTheme
import com.dordarix.ui.theme.body
import com.dordarix.ui.theme.caption2
import com.dordarix.ui.theme.footnote
import com.dordarix.ui.uicomponents.ErrorDialog
import com.dordarix.ui.uicomponents.LoadingIndicator
import com.dordarix.ui.util.isEmailValid
import com.dordarix.ui.util.weight

/**
 * Entry point wired to a LoginViewModel; it reads the view model's state and passes events back as
 * method references, so the stateless overload below never touches the view model.
 */
@Composable
fun LoginCredentialsScreen(
    modifier: Modifier = Modifier,
    viewModel: LoginViewModel,
    onLoginSuccess: () -> Unit = {},
    onThemeSwitch: (() -> Unit)? = null
) {
    // collectAsStateWithLifecycle collects the flow only while the lifecycle is at least STARTED
    // by default, so the screen stops observing while it is in the background.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // Login attempts, error acknowledgement and error clearing go straight to the view model;
    // success and theme switching stay with the caller.
    LoginCredentialsScreen(
        modifier = modifier,
        state = uiState,
        onLoginAttempt = viewModel::login,
        onErrorShown = viewModel::errorShown,
        onErrorCleared = viewModel::clearErrorMessage,
        onLoginSuccess = onLoginSuccess,
        onThemeSwitch = onThemeSwitch
    )
}

/**
 * Stateless form; the caller supplies all state and callbacks, which is what lets the preview at
 * the end render it without a view model.
 */
@Composable
fun LoginCredentialsScreen(
    modifier: Modifier = Modifier,
    state: LoginUiState,
    onLoginAttempt: (String, String) -> Unit = { _, _ -> },
    onErrorShown: () -> Unit = {},
    onErrorCleared: () -> Unit = {},
    onLoginSuccess: () -> Unit = {},
    onThemeSwitch: (() -> Unit)? = null
) {
    val localContext = LocalContext.current
    val focusManager = LocalFocusManager.current

    // rememberSaveable keeps the typed e-mail and password across configuration changes such as
    // rotation.
    var userNameField by rememberSaveable { mutableStateOf("") }
    var passwordField by rememberSaveable { mutableStateOf("") }
    // Although saveable, this and errorMessage are overwritten from state on every recomposition
    // just below, so the saved values never outlive the current state.
    var showCircularNotification by rememberSaveable { mutableStateOf(false) }
    var errorMessage by rememberSaveable { mutableStateOf("") }

    // Loading is the only state that shows the indicator and disables the fields and the login
    // button.
    showCircularNotification = state is LoginUiState.Loading
    // Only a Failure carries a message to show; every other state blanks the error text under the
    // password field.
    errorMessage = if (state is LoginUiState.Failure) state.errorMessage else ""

    // The first matching branch wins: Error, then LoginForm when not loading, then Success, then
    // Failure.
    when {
        // An Error whose throwable is null shows no dialog at all.
        state is LoginUiState.Error -> {
            state.throwable?.let {
                // The dialog gets onErrorShown so the caller can be told once the error has been
                // presented.
                ErrorDialog(it, onErrorShown)
            }
        }

        // The form itself is always drawn below, so this branch has nothing extra to do.
        !showCircularNotification && state is LoginUiState.LoginForm -> {
            // Show login form
        }

        // An effect, so it runs once for a Success state, not on every recomposition.
        state is LoginUiState.Success -> LaunchedEffect(state) {
            // login succeeded, continue to the next screen
            if (state.switchTheme && onThemeSwitch != null) {
                // The theme switch runs before onLoginSuccess, and only when the state asks for it
                // and a handler was supplied.
                onThemeSwitch.invoke()
            }
            onLoginSuccess()
        }

        state is LoginUiState.Failure -> {
            errorMessage = state.errorMessage
        }
    }

    // Login Content
    Column(
        modifier = modifier
            .fillMaxSize()
            .imePadding()
            .padding(horizontal = 16.dp)
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        // logo
        Icon(
            modifier = Modifier
                .padding(top = 82.dp)
                .fillMaxWidth(),
            painter = painterResource(id = SuApplicationTheme.images.loginLogo),
            contentDescription = null,
            tint = SuApplicationTheme.colors.primaryTheme
        )

        Spacer(modifier = Modifier.height(80.dp))

        Text(
            modifier = Modifier.semantics { },
            text = stringResource(R.string.lets_get_you_logged_in),
            color = MaterialTheme.colors.onSurface,
            style = MaterialTheme.typography.body.weight(FontWeight.W600)
        )

        // field names with warning texts
        var isUsernameFieldGotEverFocused by remember { mutableStateOf(false) }
        // These four flags use plain remember, not rememberSaveable, so the warnings reset after a
        // configuration change while the field text survives.
        var hasMissedUsername by remember { mutableStateOf(false) }
        var isPasswordFieldGotEverFocused by remember { mutableStateOf(false) }
        var hasMissedPassword by remember { mutableStateOf(false) }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .semantics(mergeDescendants = true) { },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Label and optional warning share one merged semantics node, so accessibility
            // services read them as one item.
            Text(
                modifier = Modifier.padding(vertical = 4.dp),
                text = stringResource(R.string.email),
                color = SuApplicationTheme.colors.gray7,
                style = MaterialTheme.typography.footnote.weight(FontWeight.W400)
            )
            // Set by typing an invalid address, by the focus rule on the password field, or by a
            // submit attempt.
            if (hasMissedUsername) {
                Text(
                    modifier = Modifier.padding(vertical = 4.dp),
                    text = stringResource(R.string.email_required),
                    color = SuApplicationTheme.colors.gray7,
                    style = MaterialTheme.typography.caption2.weight(FontWeight.W400)
                )
            }
        }

        // user name field
        OutlinedTextField(
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = 46.dp)
                .background(
                    SuApplicationTheme.elementColors.loginTextField,
                    RoundedCornerShape(10.dp)
                )
                .onFocusChanged {
                    // Records that the user has visited this field, which the password field's
                    // focus rule depends on.
                    if (it.isFocused) {
                        isUsernameFieldGotEverFocused = true
                    }

                    // Moving from an empty, already visited password field back to the e-mail
                    // field flags the password as missing. Example: tap password, type nothing,
                    // tap e-mail, and the password warning appears.
                    if (it.isFocused && isPasswordFieldGotEverFocused && passwordField.isEmpty()) {
                        hasMissedPassword = true
                    }
                },
            textStyle = MaterialTheme.typography.footnote.weight(FontWeight.W500),
            value = userNameField,
            onValueChange = {
                onErrorCleared()
                userNameField = it
                hasMissedUsername = !isEmailValid(userNameField)
            },
            enabled = !showCircularNotification,
            keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Next),
            keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
            singleLine = true,
            shape = RoundedCornerShape(8.dp),
            colors = TextFieldDefaults.textFieldColors(
                textColor = MaterialTheme.colors.onBackground,
                focusedIndicatorColor = SuApplicationTheme.elementColors.loginTextFieldFocused,
                unfocusedIndicatorColor = Color.Transparent,
                backgroundColor = Color.Transparent
            )
        )

        // field names with warning texts
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .semantics(mergeDescendants = true) { },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Same label-and-warning layout as the e-mail row.
            Text(
                modifier = Modifier.padding(vertical = 4.dp),
                text = stringResource(R.string.password),
                color = SuApplicationTheme.colors.gray7,
                style = MaterialTheme.typography.footnote.weight(FontWeight.W400)
            )
            // Set on each edit when the field becomes empty, by the e-mail field's focus rule, or
            // by a submit attempt.
            if (hasMissedPassword) {
                Text(
                    modifier = Modifier.padding(vertical = 4.dp),
                    text = stringResource(R.string.password_required),
                    color = SuApplicationTheme.colors.gray7,
                    style = MaterialTheme.typography.caption2.weight(FontWeight.W400)
                )
            }
        }

        // password field
        OutlinedTextField(
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = 46.dp)
                .background(
                    SuApplicationTheme.elementColors.loginTextField,
                    RoundedCornerShape(10.dp)
                )
                .onFocusChanged {
                    // Records the visit that the e-mail field's focus rule checks.
                    if (it.isFocused) {
                        isPasswordFieldGotEverFocused = true
                    }

                    // The reverse rule: focusing the password while the visited e-mail field is
                    // still empty shows the e-mail warning. An e-mail field that holds text but is
                    // invalid is not flagged here; that case is caught on each edit or on submit.
                    if (it.isFocused && isUsernameFieldGotEverFocused && userNameField.isEmpty()) {
                        hasMissedUsername = true
                    }
                },
            textStyle = MaterialTheme.typography.footnote.weight(FontWeight.W500),
            value = passwordField,
            onValueChange = {
                onErrorCleared()
                passwordField = it
                hasMissedPassword = passwordField.isEmpty()
            },
            enabled = !showCircularNotification,
            keyboardOptions = KeyboardOptions.Default.copy(
                keyboardType = KeyboardType.Password,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(onDone = {
                focusManager.clearFocus()
                hasMissedUsername = !isEmailValid(userNameField)
                hasMissedPassword = passwordField.isEmpty()
                if (!hasMissedUsername && !hasMissedPassword) {
                    // Reached only when isEmailValid accepts the address and the password is
                    // non-empty; otherwise only the warnings update.
                    onLoginAttempt(userNameField, passwordField)
                }
            }),
            visualTransformation = PasswordVisualTransformation(),
            singleLine = true,
            shape = RoundedCornerShape(8.dp),
            colors = TextFieldDefaults.textFieldColors(
                textColor = MaterialTheme.colors.onBackground,
                focusedIndicatorColor = SuApplicationTheme.elementColors.loginTextFieldFocused,
                unfocusedIndicatorColor = Color.Transparent,
                backgroundColor = Color.Transparent
            )
        )

        // Always composed, even with empty text, so the space under the password field stays in
        // the layout.
        Text(
            modifier = Modifier.padding(top = 2.dp),
            text = errorMessage,
            color = MaterialTheme.colors.error
        )

        // login button
        Button(
            modifier = Modifier
                .height(46.dp)
                .fillMaxWidth(),
            onClick = {
                hasMissedUsername = !isEmailValid(userNameField)
                hasMissedPassword = passwordField.isEmpty()
                if (!hasMissedUsername && !hasMissedPassword) {
                    // This button checks the fields first. The keyboard's Done action on the
                    // password field runs the same checks.
                    onLoginAttempt(userNameField, passwordField)
                }
            },
            enabled = !showCircularNotification,
            shape = RoundedCornerShape(10.dp)
        ) {
            // The button's label; pressing it runs the same checks as Done.
            Text(text = stringResource(R.string.log_in))
        }

        // forgot password and contact support links
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp)
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Each link takes weight 1f, so the two split the row width evenly; one is aligned to
            // the start and the other to the end.
            Text(
                modifier = Modifier
                    .weight(1f)
                    .clickable {
                        // Opens the lost-password page through an ACTION_VIEW intent started from
                        // the composition's context.
                        localContext.startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://shop.example/my-account/lost-password/")
                            )
                        )
                    },
                text = stringResource(R.string.forgot_password),
                color = SuApplicationTheme.colors.primaryTheme,
                textDecoration = TextDecoration.Underline,
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.body1
            )
            // Right-hand half of the row, aligned to the end.
            Text(
                modifier = Modifier
                    .weight(1f)
                    .clickable {
                        // Opens the support form in whatever app handles ACTION_VIEW for that
                        // link.
                        localContext.startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://share.hsforms.com/SUPPORT_FORM_ID")
                            )
                        )
                    },
                text = stringResource(id = R.string.contact_support),
                color = SuApplicationTheme.colors.primaryTheme,
                textDecoration = TextDecoration.Underline,
                textAlign = TextAlign.End,
                style = MaterialTheme.typography.body1
            )
        }

        // Leaves room below the links at the end of the scrolling column.
        Spacer(modifier = Modifier.height(16.dp))
    }

    // Emitted after the column, so the indicator is composed later than the disabled form while
    // Loading.
    if (showCircularNotification) {
        LoadingIndicator()
    }

    // The dev button exists only in builds where BuildConfig.IS_STAGING is true.
    if (BuildConfig.IS_STAGING) {
        DevOptionsButton {
            // Only fills both fields; no login attempt is made until the user submits.
            userNameField = it.first
            passwordField = it.second
        }
    }
}

/**
 * Invisible 16 dp circle in the top-end corner. Each tap hands over the current test credentials
 * and then advances the index.
 */
@Composable
private fun DevOptionsButton(
    onCredentials: (Pair<String, String>) -> Unit
) {
    // Plain remember, so cycling restarts at the first account whenever this leaves the
    // composition.
    var roundRobinIndex by remember { mutableIntStateOf(0) }
    // The list is chosen by the same build flag that decides whether this button is shown.
    val testCredentialsList = if (BuildConfig.IS_STAGING) {
        testUsersSTAGING
    } else {
        testUsersPROD
    }
    // Read during composition, so a click passes the pair from the last recomposition, which is
    // the one the index pointed to before the tap.
    val testCredentials = testCredentialsList[roundRobinIndex]

    // Fills the available space only so the button can be aligned to TopEnd; systemBarsPadding
    // keeps it clear of the status bar. With 3 accounts the index goes 0, 1, 2 and wraps back to 0
    // through the modulo.
    Box(modifier = Modifier.fillMaxSize()) {
        // each click fills in the next test account, cycling through the list
        OutlinedButton(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .systemBarsPadding()
                .size(16.dp),
            shape = CircleShape,
            colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent),
            content = {},
            onClick = {
                onCredentials(testCredentials)
                roundRobinIndex = (roundRobinIndex + 1) % testCredentialsList.size
            }
        )
    }
}

/**
 * Preview of the stateless screen, which takes its state and events as parameters instead of a [LoginViewModel].
 */
@Preview(
    uiMode = Configuration.UI_MODE_TYPE_NORMAL,
    group = "LoginCredentialsScreen"
)
/**
 * Renders the form in the LoginForm state, so it shows no dialog, no indicator and no error text.
 */
@Composable
private fun DefaultPreview() {
    // Wraps the screen in the app theme, because the screen reads SuApplicationTheme colors,
    // element colors and images.
    SuApplicationTheme {
        // Only onLoginAttempt is given, as a no-op; the other callbacks keep their empty defaults.
        LoginCredentialsScreen(
            modifier = Modifier.fillMaxSize(),
            state = LoginUiState.LoginForm,
            onLoginAttempt = { _, _ -> }
        )
    }
}
