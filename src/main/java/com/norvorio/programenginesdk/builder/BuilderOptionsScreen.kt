/*
 * Renders a list of BuilderItem options as selectable cards and reports each selection change
 * through the onKeySelected callback as a key/value pair. BuilderOptionsScreen keeps a remembered
 * list of selected items, arranges the items either in fixed-width rows or in a wrapping flow, and
 * draws each one with BuilderOptionsItem. On every composition setupStateForItem re-syncs that
 * list with each item's isSelected flag and posts the joined keys, while handleItemClick flips the
 * flag and updates the list on taps. When the last selected item carries a non-empty optionList,
 * the screen recurses to show that sub-list beneath, sharing the same callback.
 */
package com.norvorio.programenginesdk.builder

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.norvorio.programenginesdk.config.LocalizationKey
import com.norvorio.programenginesdk.data.model.local.BuilderItem
import com.norvorio.programenginesdk.theme.brandAqua
import com.norvorio.programenginesdk.theme.brandDeepPurple
import com.norvorio.programenginesdk.theme.brandLightGrey
import com.norvorio.programenginesdk.theme.caption1
import com.norvorio.programenginesdk.theme.getString
import com.norvorio.programenginesdk.theme.sdkStrings

/**
 * Lays out the options and then the sub-list of the last entry in the selected list. A columns
 * value above zero picks the row grid, and zero or less picks the flow layout; builderKey is the
 * key every report from this level is sent under.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun BuilderOptionsScreen(
    modifier: Modifier = Modifier,
    builderKey: String? = null,
    builderItems: List<BuilderItem>,
    columns: Int = 0,
    onKeySelected: ((String?, String?) -> Unit)? = null,
    sectionTitle: String = "",
) {
    // The type is nullable, so every reader below uses safe calls, although it starts as the
    // selected items of builderItems.
    var selectedOptions: List<BuilderItem>? by remember(builderItems) {
        mutableStateOf(builderItems.filter { it.isSelected })
    }

    
    val localDensity = LocalDensity.current
    // Font scale above 1.15 or density above 3.0 marks the layout as large; for example fontScale
    // 1.3 at density 2.75 counts as large.
    val isLargeLayout = localDensity.fontScale > 1.15f || localDensity.density > 3.0f

    Column(modifier = modifier) {
        if (columns > 0) {
            // Large font scale or high density collapses to a single column unless two columns are requested
            val effectiveColumns = if (columns == 2) 2
                else if (isLargeLayout) 1
                else columns

            // windowed with equal size and step plus partial windows splits the items into
            // consecutive rows; for example 5 items with 3 effective columns give one row of 3 and
            // one of 2.
            builderItems.windowed(
                size = effectiveColumns,
                step = effectiveColumns,
                partialWindows = true
            ).forEach { group ->
                Box(modifier = Modifier.height(IntrinsicSize.Max)) {
                    // The surrounding Box takes the height of the tallest card, and fillMaxHeight
                    // on each card stretches the others to match, so every card in a row has the
                    // same height.
                    Row(
                        modifier = Modifier.padding(vertical = 4.dp),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        // setupStateForItem runs during composition, so each recomposition
                        // re-posts the current selection to onKeySelected once per item, not only
                        // after taps.
                        group.forEach { builderItem ->
                            setupStateForItem(
                                selectedOptions,
                                { newOptions -> selectedOptions = newOptions },
                                onKeySelected,
                                builderKey,
                                builderItem
                            )
                            // Each card gets weight 1f so the row's width is shared evenly; a
                            // single-column grid centres the card contents.
                            BuilderOptionsItem(
                                modifier = Modifier
                                    .fillMaxHeight()
                                    .weight(1f),
                                builderItem = builderItem,
                                sectionTitle = sectionTitle,
                                horizontalAlignment = if (effectiveColumns == 1) Alignment.CenterHorizontally else Alignment.Start,
                                onItemClick = { clickedBuilderItem ->
                                    handleItemClick(
                                        builderItems,
                                        selectedOptions,
                                        { newOptions -> selectedOptions = newOptions },
                                        onKeySelected,
                                        builderKey,
                                        builderItem,
                                        clickedBuilderItem
                                    )
                                }
                            )
                        }

                        // Pads a short last row with empty weighted spacers so its cards keep the
                        // width of cards in full rows; in the 5-item, 3-column case one spacer is
                        // added.
                        repeat(effectiveColumns - group.size) {
                            Spacer(Modifier.weight(1f))
                        }
                    }
                }
            }
        } else {
            // With no column count, cards size to their content and wrap onto new lines, 8 dp
            // apart horizontally and 4 dp vertically.
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                builderItems.forEach { builderItem ->
                    setupStateForItem(
                        selectedOptions,
                        { newOptions -> selectedOptions = newOptions },
                        onKeySelected,
                        builderKey,
                        builderItem
                    )
                    BuilderOptionsItem(
                        modifier = Modifier.wrapContentWidth(),
                        builderItem = builderItem,
                        sectionTitle = sectionTitle,
                        onItemClick = { clickedBuilderItem ->
                            handleItemClick(
                                builderItems,
                                selectedOptions,
                                { newOptions -> selectedOptions = newOptions },
                                onKeySelected,
                                builderKey,
                                builderItem,
                                clickedBuilderItem
                            )
                        }
                    )
                }
            }
        }

        
        // Only the last entry of the selected list drives the sub-list. Entries are appended in
        // the order they become selected, so in multi-select mode the most recently added item
        // decides which sub-list shows.
        selectedOptions?.lastOrNull()?.let { builderItem ->
            builderItem.optionList?.let { optionList ->
                if (optionList.isNotEmpty()) {
                    // A missing title key yields an empty title, which is also passed down as the
                    // nested section title used in accessibility descriptions.
                    val title = builderItem.optionListTitleKey?.let { sdkStrings.getString(it) }.orEmpty()
                    BuilderSectionTitle(title = title)
                    // The nested screen keeps its own remembered selection keyed on its optionList
                    // and reports under the item's optionListKey through the same callback.
                    BuilderOptionsScreen(
                        builderKey = builderItem.optionListKey,
                        builderItems = optionList,
                        columns = builderItem.optionListColumns,
                        onKeySelected = onKeySelected,
                        sectionTitle = title
                    )
                }
            }
        }
    }
}

/**
 * Sends builderKey with the selected keys joined by a vertical bar, e.g. keys run and walk give
 * run|walk; an empty list gives an empty string, a null list passes null, and a null key is
 * written as the text null.
 */
private fun postSelectedOptions(
    selectedOptions: List<BuilderItem>?,
    onKeySelected: ((String?, String?) -> Unit)?,
    builderKey: String?
) {
    onKeySelected?.invoke(
        builderKey,
        selectedOptions?.joinToString("|", transform = { it.key.toString() })
    )
}

/**
 * Appends builderItem to a fresh copy of the list when it is absent, publishes the copy, then
 * posts the resulting selection whether or not anything changed.
 */
private fun addToSelectedListIfNecessary(
    selectedOptions: List<BuilderItem>?,
    onSelectedOptionsChanged: (List<BuilderItem>?) -> Unit,
    onKeySelected: ((String?, String?) -> Unit)?,
    builderKey: String?,
    builderItem: BuilderItem,
) {
    var updatedOptions = selectedOptions
    // A null list fails this comparison, so nothing is added and null is posted.
    if (selectedOptions?.contains(builderItem) == false) {
        val newSelectedOptions = selectedOptions.toMutableList()
        newSelectedOptions.add(builderItem)
        onSelectedOptionsChanged(newSelectedOptions)
        updatedOptions = newSelectedOptions
    }
    postSelectedOptions(updatedOptions, onKeySelected, builderKey)
}

/**
 * Mirror of the add helper: drops builderItem from a copy when present and posts the outcome in
 * either case.
 */
private fun removeFromSelectedListIfNecessary(
    selectedOptions: List<BuilderItem>?,
    onSelectedOptionsChanged: (List<BuilderItem>?) -> Unit,
    onKeySelected: ((String?, String?) -> Unit)?,
    builderKey: String?,
    builderItem: BuilderItem,
) {
    var updatedOptions = selectedOptions
    if (selectedOptions?.contains(builderItem) == true) {
        val newSelectedOptions = selectedOptions.toMutableList()
        newSelectedOptions.remove(builderItem)
        onSelectedOptionsChanged(newSelectedOptions)
        updatedOptions = newSelectedOptions
    }
    postSelectedOptions(updatedOptions, onKeySelected, builderKey)
}

/**
 * Brings the shared list in line with one item's isSelected flag and posts the result, so items
 * flagged by the data or by handleItemClick end up in, or out of, the list.
 */
private fun setupStateForItem(
    selectedOptions: List<BuilderItem>?,
    onSelectedOptionsChanged: (List<BuilderItem>?) -> Unit,
    onKeySelected: ((String?, String?) -> Unit)?,
    builderKey: String?,
    builderItem: BuilderItem,
) {
    if (builderItem.isSelected) {
        addToSelectedListIfNecessary(
            selectedOptions,
            onSelectedOptionsChanged,
            onKeySelected,
            builderKey,
            builderItem
        )
        // A selected item with a streamId also reports it, as text, under the fixed key stream_id.
        builderItem.streamId?.let { streamId -> onKeySelected?.invoke("stream_id", streamId.toString()) }
    } else {
        removeFromSelectedListIfNecessary(
            selectedOptions,
            onSelectedOptionsChanged,
            onKeySelected,
            builderKey,
            builderItem
        )
    }
}

/**
 * Reacts to a tap on a card. The card passes back the same item it was drawn with, so builderItem
 * and clickedBuilderItem refer to the same object here and the assignment below toggles its flag.
 */
private fun handleItemClick(
    builderItems: List<BuilderItem>,
    selectedOptions: List<BuilderItem>?,
    onSelectedOptionsChanged: (List<BuilderItem>?) -> Unit,
    onKeySelected: ((String?, String?) -> Unit)?,
    builderKey: String?,
    builderItem: BuilderItem,
    clickedBuilderItem: BuilderItem,
) {
    builderItem.isSelected = !clickedBuilderItem.isSelected

    // In multi-select mode the new flag decides between adding and removing, and each helper posts
    // the full joined selection.
    if (builderItem.allowMultipleSelection) {
        if (builderItem.isSelected) {
            addToSelectedListIfNecessary(
                selectedOptions,
                onSelectedOptionsChanged,
                onKeySelected,
                builderKey,
                builderItem
            )
        } else {
            removeFromSelectedListIfNecessary(
                selectedOptions,
                onSelectedOptionsChanged,
                onKeySelected,
                builderKey,
                builderItem
            )
        }
    } else {
        // Single-select mode clears every sibling's flag when the tapped item turns on, so at most
        // one item in this list stays flagged.
        if (builderItem.isSelected) {
            builderItems.forEach { item ->
                if (item != builderItem) {
                    item.isSelected = false
                }
            }
        }
        // The list is replaced by just the tapped item, including when that item was just turned
        // off.
        onSelectedOptionsChanged(listOf(clickedBuilderItem))
        
        // This report carries only the tapped item's key rather than a joined list of keys.
        onKeySelected?.invoke(
            builderKey,
            clickedBuilderItem.key
        )
    }
}

/**
 * Draws one option as a clickable card whose colours, border, text weight and selected semantics
 * all follow builderItem.isSelected; it draws nothing when the item has no resolvable name or no
 * key.
 */
@Composable
fun BuilderOptionsItem(
    modifier: Modifier = Modifier,
    builderItem: BuilderItem,
    sectionTitle: String,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    onItemClick: ((BuilderItem) -> Unit)? = null,
) {
    val semanticsModifier = modifier
    // Unselected colours come from brand values in a light theme and from the Material palette
    // otherwise; selected colours are the same in both themes.
    val unselectedOptionBackground = if (MaterialTheme.colors.isLight) {
        brandLightGrey
    } else {
        MaterialTheme.colors.surface
    }
    val unselectedOptionBorder = if (MaterialTheme.colors.isLight) {
        brandLightGrey
    } else {
        MaterialTheme.colors.primary
    }
    val unselectedOptionText = if (MaterialTheme.colors.isLight) {
        brandDeepPurple
    } else {
        MaterialTheme.colors.onSurface
    }

    // Each item's description combines this section prefix with its name. The selected flag is
    // exposed separately through semantics.
    val ariaTitle = "${sdkStrings.getString(LocalizationKey.Workout)} $sectionTitle"

    // A localized name from nameKey takes precedence over the raw name.
    val name = builderItem.nameKey?.let { sdkStrings.getString(it) } ?: builderItem.name

    if (name != null && builderItem.key != null) {
        Card(
            onClick = { onItemClick?.invoke(builderItem) },
            modifier = semanticsModifier
                .semantics {
                    // Screen readers hear the section prefix followed by the name: the localized
                    // Workout string, the section title and then the item name.
                    contentDescription = "$ariaTitle $name"
                    selected = builderItem.isSelected
                },
            shape = RoundedCornerShape(8.dp),
            backgroundColor = if (builderItem.isSelected) brandAqua else unselectedOptionBackground,
            border = BorderStroke(
                1.dp,
                if (builderItem.isSelected) brandAqua else unselectedOptionBorder
            )
        ) {
            Column(
                modifier = Modifier
                    .padding(horizontal = 10.dp, vertical = 12.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = horizontalAlignment
            ) {
                // The icon is decorative, so it gets an empty content description and the card's
                // own description speaks for it.
                builderItem.icon?.let { icon ->
                    Image(
                        painter = painterResource(id = icon),
                        contentDescription = "",
                        modifier = Modifier
                            .size(30.dp)
                            .padding(bottom = 8.dp)
                    )
                }
                // Selected text is bold deep purple on aqua; unselected text is medium weight in
                // the theme-dependent colour.
                Text(
                    text = name,
                    style = MaterialTheme.typography.caption1.copy(
                        fontWeight = if (builderItem.isSelected) FontWeight.Bold else FontWeight.Medium,
                        lineHeight = 14.sp
                    ),
                    color = if (builderItem.isSelected) brandDeepPurple else unselectedOptionText
                )
            }
        }
    }
}
