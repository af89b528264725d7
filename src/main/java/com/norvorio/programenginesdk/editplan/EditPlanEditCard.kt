/*
 * Shows a modal editor for a plan item card whenever the shared EditPlanViewModel exposes one
 * through its editItem LiveData. The public composable observes that state and opens a Dialog only
 * while it is non-null. Dismissing the dialog calls cancelEditCard, and the ComingSoon screen's
 * back action calls saveEditCard. A private composable lays out the fuller card: a header with the
 * title and a cancel action, a list of option buttons and a save button.
 */
package com.norvorio.programenginesdk.editplan

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.viewmodel.compose.viewModel

import com.norvorio.programenginesdk.comingsoon.ComingSoon
import com.norvorio.programenginesdk.config.LocalizationKey
import com.norvorio.programenginesdk.data.model.local.EditPlan
import com.norvorio.programenginesdk.theme.darkestGrey
import com.norvorio.programenginesdk.theme.getColor
import com.norvorio.programenginesdk.theme.getString
import com.norvorio.programenginesdk.theme.header3
import com.norvorio.programenginesdk.theme.sdkColors
import com.norvorio.programenginesdk.theme.sdkStrings
import com.norvorio.programenginesdk.theme.textAction

/**
 * Takes no parameters because all of its state comes from the view model.
 */
@Composable
fun EditPlanEditCard() {
    // viewModel() resolves the instance from the nearest ViewModelStoreOwner, so other composables
    // under the same owner read and change the same editItem.
    val planEditViewModel: EditPlanViewModel = viewModel()
    // observeAsState yields null until the LiveData emits, then recomposes on each new value.
    val editCard by planEditViewModel.editItem.observeAsState()
    // A null card means no edit is in progress, so nothing is drawn.
    if(editCard != null) {
        // DialogProperties(true, true) enables dismissOnBackPress and dismissOnClickOutside, so a
        // back press or a tap outside the dialog reaches onDismissRequest and cancels the edit.
        Dialog(
            onDismissRequest = {planEditViewModel.cancelEditCard()},
            properties = DialogProperties(true, true),
            content = {

                ComingSoon(
                    onBackPressed = {planEditViewModel.saveEditCard()}
                )
            }
        )
    }
}

/**
 * Takes the card as a non-null parameter, so the caller must resolve the view model's nullable
 * state first.
 */
@Composable
private fun EditPlanEditCardContent(
    editCard: EditPlan.ItemCard,
    planEditViewModel: EditPlanViewModel
) {
    // The shape is clipped before the background is applied, so the background colour follows the
    // 10dp rounded corners of the fixed 375dp card.
    Column(
        modifier = Modifier
            .width(375.dp)
            .clip(RoundedCornerShape(10.dp))
            .background(MaterialTheme.colors.background)
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        // SpaceBetween pushes the title to the left edge and the cancel label to the right edge of
        // the padded row.
        Row(
            modifier = Modifier
                .padding(horizontal = 12.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = editCard.title,
                style = MaterialTheme.typography.header3
            )
            // The localized cancel label is uppercased and calls the same cancelEditCard as
            // dismissing the dialog.
            Text(
                text = getString(sdkStrings, LocalizationKey.Cancel).uppercase(),
                color = MaterialTheme.colors.primary,
                style = MaterialTheme.typography.textAction,
                modifier = Modifier.clickable { planEditViewModel.cancelEditCard() }
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        LazyColumn(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // When options is null the let block is skipped and the list stays empty; otherwise
            // each option string becomes one full-width button showing that text.
            editCard.options?.let { options ->
                items(options) { item ->
                    Button(
                        onClick = { },
                        modifier = Modifier
                            .padding(horizontal = 12.dp)
                            .fillMaxWidth(),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = darkestGrey,
                            contentColor = sdkColors.getColor("white")
                        )
                    ) {
                        Text(item)
                    }
                }
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        // Saving calls the same saveEditCard that the dialog's back action uses.
        Button(
            onClick = { planEditViewModel.saveEditCard() },
            modifier = Modifier
                .padding(horizontal = 12.dp)
                .fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = sdkColors.getColor("blurple"),
                contentColor = sdkColors.getColor("white")
            )
        ) {
            Text("SAVE CHANGES")
        }
        Spacer(modifier = Modifier.height(32.dp))
    }
}
