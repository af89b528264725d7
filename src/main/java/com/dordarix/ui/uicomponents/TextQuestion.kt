/*
 * Renders a titled, multi-line free-text question whose text is owned by the caller: it shows the
 * passed value and hands each edit back through the callback. A title sits above a borderless
 * outlined text field with a rounded grey background. One remembered bring-into-view requester is
 * tied to the field, so a surrounding scrollable parent can scroll it into sight. The field asks
 * for this when it gains focus, after a short delay, and again on every edit.
 */
package com.dordarix.ui.uicomponents

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.dordarix.ui.theme.SuApplicationTheme
import com.dordarix.ui.theme.body
import com.dordarix.ui.theme.footnote
import com.dordarix.ui.util.weight

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Holds no text state itself, so typing shows nothing new unless the caller feeds the new string
 * back as value; the default callback discards edits.
 */
@Composable
fun TextQuestion(
    modifier: Modifier = Modifier,
    readOnly: Boolean = false,
    title: String,
    titleStyle: TextStyle = MaterialTheme.typography.body.weight(FontWeight.W500),
    titleColor: Color = MaterialTheme.colors.onBackground,
    minHeight: Dp = 92.dp,
    hint: String,
    value: String,
    onValueChange: (String) -> Unit = {},
) {
    // Used only by the keyboard Done action below, which clears focus from the field.
    val focusManager = LocalFocusManager.current
    val coroutineScope = rememberCoroutineScope()
    // Remembered so the same requester survives recomposition and matches the one attached through
    // the modifier below.
    val requester = remember { BringIntoViewRequester() }

    Column(
        modifier = modifier
            .background(color = MaterialTheme.colors.background)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            modifier = Modifier,
            text = title,
            style = titleStyle,
            color = titleColor,
        )

        Spacer(modifier = Modifier.height(12.dp))

        // The modifier background paints the rounded grey fill behind the field, and all four
        // border colours below are transparent, so no outline is drawn around it.
        OutlinedTextField(
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(
                    minHeight = minHeight,
                )
                .background(
                    color = SuApplicationTheme.colors.gray1,
                    shape = RoundedCornerShape(10.dp)
                )
                .bringIntoViewRequester(bringIntoViewRequester = requester)
                .onFocusChanged {
                    // Each focus gain launches its own coroutine that waits 400 ms before
                    // scrolling. The scope comes from rememberCoroutineScope, so any pending
                    // request is cancelled if the composable leaves composition.
                    if (it.isFocused) {
                        coroutineScope.launch {
                            delay(400)
                            requester.bringIntoView()
                        }
                    }
                },
            onValueChange = {
                onValueChange.invoke(it)
                coroutineScope.launch {
                    // Runs on every edit with no delay, after the caller has been told the new
                    // text. Because singleLine is false, the field can grow taller while typing,
                    // and this keeps it in view.
                    requester.bringIntoView()
                }
            },
            readOnly = readOnly,
            value = value,

            keyboardActions = KeyboardActions(onDone = {
                focusManager.clearFocus()
            }),

            textStyle = MaterialTheme.typography.footnote.weight(FontWeight.W500),
            placeholder = {
                Text(
                    text = hint,
                    style = MaterialTheme.typography.footnote.weight(FontWeight.W400)
                )
            },
            colors = TextFieldDefaults.outlinedTextFieldColors(
                cursorColor = MaterialTheme.colors.onBackground,

                focusedBorderColor = Color.Transparent,
                unfocusedBorderColor = Color.Transparent,
                disabledBorderColor = Color.Transparent,
                errorBorderColor = Color.Transparent,

                placeholderColor = SuApplicationTheme.colors.gray6,
            ), singleLine = false,
        )
    }
}

/**
 * Preview only, wrapped in the app theme so the theme colours used above resolve.
 */
@Composable
@Preview
private fun DefaultPreview() {
    SuApplicationTheme {
        TextQuestion(value = "dsd", title = "주관식 질문", hint = "힌트")
    }
}
