/*
 * Builds a support-contact screen. The screen shows a category picker and a message field, and
 * after sending it shows a confirmation. A view-model-bound overload collects the UI state and
 * forwards user actions to the view model. A stateless overload draws the screen for whichever
 * state it receives. The typed question and chosen category are held above the state switch, so
 * they persist while a loading or error state temporarily replaces the form. CategorySelector
 * keeps its own open/closed flag and its displayed value, and reports each pick back through a
 * callback.
 */
package com.dordarix.ui.support

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dordarix.R
import com.dordarix.data.model.local.SupportCategory
import com.dordarix.ui.theme.SuApplicationTheme
import com.dordarix.ui.theme.footnote
import com.dordarix.ui.uicomponents.AppButton
import com.dordarix.ui.uicomponents.AppTopBar
import com.dordarix.ui.uicomponents.ErrorDialog
import com.dordarix.ui.uicomponents.LoadingIndicator
import com.dordarix.ui.util.weight

@Composable
fun SupportScreen(
    viewModel: SupportViewModel,
    onBackAction: (() -> Unit)? = null
) {
    // Collection runs only while the lifecycle is at least STARTED, so the screen stops observing
    // the state flow when it is in the background.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // The title string is resolved here because stringResource needs a composition; the send
    // lambda captures this ready string and hands it to the view model with the category and the
    // question.
    val ticketTitle = stringResource(R.string.has_submitted_a_ticket)

    SupportScreen(
        state = state,
        isGeneralInquiry = viewModel.isGeneralInquiry,
        onErrorShown = { viewModel.errorShown() },
        onMessageSent = { supportCategory: SupportCategory, question: String ->
            viewModel.sendMessage(ticketTitle, supportCategory, question)
        },
        onBackAction = onBackAction
    )
}

/**
 * Stateless overload that holds only UI-local state and renders purely from the given state, which
 * makes it usable with fixed states outside a view model.
 */
@Composable
fun SupportScreen(
    state: SupportUiState,
    isGeneralInquiry: Boolean,
    onErrorShown: () -> Unit = {},
    onMessageSent: ((SupportCategory, String) -> Unit)? = null,
    onBackAction: (() -> Unit)? = null,
) {
    // rememberSaveable keeps the draft text across configuration changes. Because this state sits
    // outside the when below, it also survives a switch to Loading or Error and back.
    var question by rememberSaveable { mutableStateOf("") }
    // The initial category comes from isGeneralInquiry, but only when the saved state is first
    // created; a later change to that flag does not reset a category the user already picked.
    var selectedCategory by rememberSaveable {
        mutableStateOf(
            if (isGeneralInquiry) {
                SupportCategory.GeneralInquiry
            } else {
                SupportCategory.TechSupport
            }
        )
    }

    // Initial and MessageSent share one layout, switched by isMessageSent. Loading replaces the
    // whole screen with an indicator. Error shows only a dialog, and any other state renders
    // nothing.
    when (state) {
        is SupportUiState.Initial,
        is SupportUiState.MessageSent -> {
            val isMessageSent = state is SupportUiState.MessageSent
            // The context is read during composition so the button's click lambda can start an
            // activity later, outside composition.
            val context = LocalContext.current
            // A Box is used so the Send button can be laid over the bottom of the scrolling
            // content. The gray backdrop applies only while the form is shown; after sending, the
            // plain background fills the screen.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .systemBarsPadding()
                    .background(
                        if (!isMessageSent) SuApplicationTheme.colors.gray1 else MaterialTheme.colors.background
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                // Only this column scrolls; the Send button is a sibling in the Box, so it stays
                // pinned at the bottom while the form scrolls beneath it.
                Column(
                    modifier = Modifier
                        .verticalScroll(rememberScrollState())
                ) {
                    AppTopBar(
                        modifier = Modifier.background(MaterialTheme.colors.background),
                        title = stringResource(R.string.support),
                        onBackAction = onBackAction
                    )
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(MaterialTheme.colors.background),
                    ) {
                        // The sentence is assembled from three resource strings: a plain prefix
                        // followed by one added space, a bold middle part, and a plain suffix
                        // appended directly with no separator. Each part has a form version and a
                        // confirmation version.
                        Text(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(16.dp)
                                .padding(top = 24.dp),
                            text = buildAnnotatedString {
                                append(
                                    stringResource(
                                        if (!isMessageSent) {
                                            R.string.send_a_message_to
                                        } else {
                                            R.string.your_message
                                        }
                                    ) + ' '
                                )
                                withStyle(
                                    SpanStyle(
                                        fontWeight = FontWeight.W700
                                    )
                                ) {
                                    append(
                                        stringResource(
                                            if (!isMessageSent) {
                                                R.string.member_experience_team
                                            } else {
                                                R.string.has_been_sent
                                            }
                                        )
                                    )
                                }
                                append(
                                    stringResource(
                                        if (!isMessageSent) {
                                            R.string.respond_asap
                                        } else {
                                            R.string.keep_an_eye
                                        }
                                    )
                                )
                            },
                            color = MaterialTheme.colors.onSurface,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.footnote.weight(FontWeight.W400)
                        )
                        // The outlined button exists only before sending. Its click hands an
                        // ACTION_VIEW intent for a fixed web address to the system, which chooses
                        // an app to open it.
                        if (!isMessageSent) {
                            OutlinedButton(
                                modifier = Modifier
                                    .align(Alignment.CenterHorizontally)
                                    .padding(top = 8.dp)
                                    .padding(horizontal = 16.dp)
                                    .padding(bottom = 16.dp),
                                shape = RoundedCornerShape(45.dp),
                                border = BorderStroke(
                                    width = 1.dp,
                                    color = SuApplicationTheme.colors.gray3
                                ),
                                colors = ButtonDefaults.outlinedButtonColors(
                                    backgroundColor = MaterialTheme.colors.background,
                                    contentColor = MaterialTheme.colors.onBackground,
                                ),
                                onClick = {
                                    context.startActivity(
                                        Intent(
                                            Intent.ACTION_VIEW,
                                            Uri.parse("https://resources.support.example/tech-support")
                                        )
                                    )
                                }
                            ) {
                            }
                        }
                    }
                    // The category prompt, the selector and the message field are dropped entirely
                    // once the message is sent, leaving only the confirmation text.
                    if (!isMessageSent) {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                        ) {
                            Text(
                                modifier = Modifier
                                    .padding(horizontal = 16.dp)
                                    .padding(top = 24.dp),
                                text = stringResource(R.string.please_choose_your_issue_category),
                                color = SuApplicationTheme.colors.gray7,
                                overflow = TextOverflow.Ellipsis,
                                style = MaterialTheme.typography.footnote.weight(FontWeight.W400)
                            )
                            // The four categories are offered in this fixed order. Each pick is
                            // written back into selectedCategory, so the Send button always reads
                            // the latest choice rather than the selector's internal copy.
                            CategorySelector(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 16.dp)
                                    .padding(top = 4.dp),
                                items = listOf(
                                    SupportCategory.GeneralInquiry,
                                    SupportCategory.TechSupport,
                                    SupportCategory.BillingQuestions,
                                    SupportCategory.RequestCoachingChange,
                                ),
                                initialValue = selectedCategory,
                                onValueSelected = {
                                    selectedCategory = it
                                }
                            )
                            Text(
                                modifier = Modifier
                                    .padding(horizontal = 16.dp)
                                    .padding(top = 16.dp),
                                text = stringResource(R.string.type_your_message_here),
                                color = SuApplicationTheme.colors.gray7,
                                overflow = TextOverflow.Ellipsis,
                                style = MaterialTheme.typography.footnote.weight(FontWeight.W400)
                            )
                            // All border colors are transparent, so the field reads as a rounded
                            // card on the gray backdrop. defaultMinSize lets it grow past 92dp as
                            // lines are added.
                            OutlinedTextField(
                                modifier = Modifier
                                    .padding(horizontal = 16.dp)
                                    .padding(top = 8.dp)
                                    .fillMaxWidth()
                                    .defaultMinSize(minHeight = 92.dp)
                                    .background(
                                        MaterialTheme.colors.background,
                                        RoundedCornerShape(10.dp)
                                    ),
                                textStyle = MaterialTheme.typography.footnote.weight(
                                    FontWeight.W500
                                ),
                                value = question,
                                keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done),
                                onValueChange = { question = it },
                                colors = TextFieldDefaults.outlinedTextFieldColors(
                                    cursorColor = MaterialTheme.colors.onBackground,
                                    focusedBorderColor = Color.Transparent,
                                    unfocusedBorderColor = Color.Transparent,
                                    disabledBorderColor = Color.Transparent,
                                    errorBorderColor = Color.Transparent,
                                    placeholderColor = SuApplicationTheme.colors.gray6,
                                )
                            )
                            // This 72dp gap at the end of the scroll content lets the last part of
                            // the message field scroll clear of the pinned Send button.
                            Spacer(modifier = Modifier.height(72.dp))
                        }
                    }
                }
                if (!isMessageSent) {
                    // Sends the current category and the question exactly as typed, including an
                    // empty string. If onMessageSent is null, the tap does nothing.
                    AppButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp)
                            .align(Alignment.BottomCenter),
                        onClick = { onMessageSent?.invoke(selectedCategory, question) },
                        backgroundColor = MaterialTheme.colors.primary,
                        contentColor = MaterialTheme.colors.onPrimary,
                        text = stringResource(R.string.send)
                    )

                }
            }
        }

        is SupportUiState.Loading -> LoadingIndicator()
        is SupportUiState.Error -> {
            // When the error state carries no throwable, nothing is drawn at all, and onErrorShown
            // is never called.
            state.throwable?.let {
                ErrorDialog(
                    throwable = it,
                    onDismiss = onErrorShown
                )
            }
        }
        else -> Unit
    }
}

/**
 * Presents a read-only field showing the selected category's label; tapping it toggles a dropdown
 * listing items. The selected value is saved locally, and each pick is reported through
 * onValueSelected.
 */
@Composable
fun CategorySelector(
    modifier: Modifier = Modifier,
    items: List<SupportCategory>,
    initialValue: SupportCategory,
    onValueSelected: (SupportCategory) -> Unit,
    onClicked: (() -> Unit)? = null,
) {
    // The open/closed flag uses plain remember, so the menu comes back closed after a
    // configuration change even though the selection is restored.
    var expanded by remember { mutableStateOf(false) }
    // One interaction source is shared by the text field and its decoration box, so both see the
    // same pressed and focused states.
    val source = remember { MutableInteractionSource() }
    // initialValue is read only when this saved state is created. If the parent leaves and
    // re-enters the form branch, the selector restarts from the parent's current selectedCategory,
    // which keeps the two in step.
    var selectedValue by rememberSaveable { mutableStateOf(initialValue) }
    // onClicked fires on every tap, but the menu toggles only when there is something to show. For
    // example, with an empty items list, onClicked runs and expanded stays false.
    val onClickAction: () -> Unit = {
        onClicked?.invoke()
        if (items.isNotEmpty()) {
            expanded = !expanded
        }
    }
    // Labels the accessibility click action with what a tap will do: "expand" while closed and
    // "collapse" while open.
    val dropDownDescription = stringResource(
        when (expanded) {
            true -> R.string.collapse
            false -> R.string.expand
        }
    )
    val selectedItemValue = stringResource(selectedValue.labelResId)
    val textStyle = MaterialTheme.typography.footnote.copy(
        color = MaterialTheme.colors.onBackground,
        fontWeight = FontWeight.W500
    )
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // enabled = false blocks focus and editing, so the field acts purely as a display. The
        // clickable modifier still receives taps and routes them to onClickAction.
        BasicTextField(
            modifier = Modifier
                .background(MaterialTheme.colors.background, RoundedCornerShape(10.dp))
                .height(40.dp)
                .fillMaxWidth()
                .clickable(onClick = { onClickAction() })
                .clearAndSetSemantics {
                    contentDescription = selectedItemValue
                    onClick(label = dropDownDescription) {
                        onClickAction()
                        true
                    }
                },
            value = selectedItemValue,
            enabled = false,
            singleLine = true,
            onValueChange = {},
            textStyle = textStyle,
            interactionSource = source,
            cursorBrush = SolidColor(MaterialTheme.colors.onBackground),
            decorationBox = { innerTextField ->
                TextFieldDefaults.TextFieldDecorationBox(
                    value = selectedItemValue,
                    innerTextField = innerTextField,
                    enabled = false,
                    singleLine = true,
                    visualTransformation = VisualTransformation.None,
                    interactionSource = source,
                    trailingIcon = {
                        Icon(
                            imageVector = when {
                                // The arrow points up while the menu is open and down while it is
                                // closed, tracking the same expanded flag.
                                expanded -> Icons.Filled.KeyboardArrowUp
                                else -> Icons.Filled.KeyboardArrowDown
                            },
                            contentDescription = null
                        )
                    },
                    contentPadding = TextFieldDefaults.textFieldWithoutLabelPadding(
                        top = 0.dp,
                        bottom = 0.dp
                    )
                )
            }
        )

        // The menu is anchored to the enclosing Box. A tap outside it, or a back press, triggers
        // onDismissRequest, which closes it without changing the selection.
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
        ) {
            items.forEach { item ->
                DropdownMenuItem(
                    onClick = {
                        expanded = false
                        onValueSelected(item)
                        selectedValue = item
                    }
                ) {
                    Text(text = stringResource(item.labelResId))
                }
            }
        }
    }
}

/**
 * Preview rendered in the IDE with a background inside the app theme.
 */
@Preview(
    showBackground = true
)
@Composable
private fun DefaultPreview() {
    SuApplicationTheme {
    }
}
