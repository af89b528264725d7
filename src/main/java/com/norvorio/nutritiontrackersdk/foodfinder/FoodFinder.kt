/*
 * Builds the food-finding screen of a meal log: a header with a search field and tabs, the content
 * of the selected tab, a basket badge with a Done button, a discard dialog, a barcode scanner and
 * a basket bottom sheet. FoodFinder reads its state from two Hilt view models. FoodFinderViewModel
 * is scoped to this destination and MealLogViewModel to mealLogBackStackEntry, and search, tab and
 * cart events go back to them through lambdas. FoodFinderHeader holds no state: it draws the app
 * bar and tab row from the values passed in and reports clicks to the caller. When singleTabName
 * resolves to a tab, the screen is locked to that tab, and the basket, Done button, scanner
 * button, My meals button and basket sheet are not shown.
 */
package com.norvorio.nutritiontrackersdk.foodfinder

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Badge
import androidx.compose.material.BadgedBox
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Surface
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import com.norvorio.nutritiontrackersdk.R
import com.norvorio.nutritiontrackersdk.barcode.BarCodeScannerComponent
import com.norvorio.nutritiontrackersdk.barcode.ScannerState
import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult
import com.norvorio.nutritiontrackersdk.data.model.local.TrackingScreen
import com.norvorio.nutritiontrackersdk.data.repository.TabType
import com.norvorio.nutritiontrackersdk.mealbasket.MealBasketSheet
import com.norvorio.nutritiontrackersdk.meallog.MealLogViewModel
import com.norvorio.nutritiontrackersdk.theme.SdkTheme
import com.norvorio.nutritiontrackersdk.uicomponents.DiscardDialog
import com.norvorio.nutritiontrackersdk.uicomponents.ErrorView
import com.norvorio.nutritiontrackersdk.uicomponents.LoadingIndicator
import com.norvorio.nutritiontrackersdk.util.isInternetAvailable
import kotlinx.coroutines.launch

/**
 * Composes the whole finder screen. The third argument of onRowClick (addEmptyFood) is
 * isMealApplied == true for the My foods and Recipes tabs and false for every other path. Those
 * other paths are the All and Meal templates tabs, barcode hits and basket items. Any callback
 * left null is skipped without effect, so a caller can drop features by not passing them.
 */
@Composable
internal fun FoodFinder(
    modifier: Modifier = Modifier,
    onRowClick: ((screenName: String, addWithDefaults: Boolean, addEmptyFood: Boolean) -> Unit)? = null,
    onNewRecipeClick: (() -> Unit)? = null,
    onNewMealTemplateClick: (() -> Unit)? = null,
    onNewCustomFoodClick: ((String) -> Unit)? = null,
    onMyMealsClick: (() -> Unit)? = null,
    onDoneSaving: (() -> Unit)? = null,
    mealLogBackStackEntry: NavBackStackEntry,
    singleTabName: String? = null,
    recordSearchSpeed: Boolean,
    upPress: () -> Unit,
) {

    // Null when singleTabName is null or TabType.fromString gives null. A non-null index locks the
    // screen to that tab and also switches the second tab title to the custom-food label.
    val defaultTabIndex = singleTabName?.let { TabType.fromString(it) }?.index

    // Taking the view model from mealLogBackStackEntry gives the same instance the meal log
    // destination uses, so the selected meal, deletion and barcode lookups act on that shared
    // state.
    val mealLogViewModel = hiltViewModel<MealLogViewModel>(mealLogBackStackEntry)
    // Scoped to this destination, so it outlives recompositions and keeps tab, search and basket
    // while this entry is on the back stack.
    val foodFinderViewModel = hiltViewModel<FoodFinderViewModel>()

    // Both fields are reassigned on every recomposition, so the view model always holds the latest
    // flag and the meal currently selected in the meal log.
    foodFinderViewModel.recordSearchSpeed = recordSearchSpeed
    foodFinderViewModel.mealIdent = mealLogViewModel.selectedMealIdent

    val searchTerm by foodFinderViewModel.searchTerm.observeAsState()
    val basketLiveData by foodFinderViewModel.basketContent.observeAsState()
    // rememberSaveable, unlike remember, restores this holder after activity recreation. The
    // header's scanner button sets it to USER_STARTED, and BarCodeScannerComponent is given the
    // same holder.
    val scannerState = rememberSaveable { mutableStateOf<ScannerState>(ScannerState.NONE) }

    val foodFinderError by foodFinderViewModel.error.observeAsState()
    val mealLogError by mealLogViewModel.error.observeAsState()
    val isDone by foodFinderViewModel.isDone.observeAsState()

    // Back handling only becomes active once the basket has something to save.
    var backHandlingEnabled by remember { mutableStateOf(false) }
    // Saveable so an open discard dialog stays open across activity recreation.
    var showConfirmDialog by rememberSaveable { mutableStateOf(false) }
    val isMealApplied by foodFinderViewModel.isMealApplied.observeAsState()

    val loadingState by foodFinderViewModel.loadingState.collectAsState()
    val mealLogLoadingState by mealLogViewModel.loadingState.collectAsState()
    // The loading overlay is shown while either view model reports loading.
    val isLoading = loadingState || mealLogLoadingState

    val isSearching by foodFinderViewModel.isSearching.observeAsState()

    val scope = rememberCoroutineScope()
    val bottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
    )
    // The view model's tab wins over the default, so a finder rebuilt while the view model lives
    // on reopens on the last tab. For example, tab null with a single tab at index 1 gives 1, and
    // no tab and no single tab gives 0.
    var tabIndex by remember {
        mutableIntStateOf(
            if (foodFinderViewModel.tab != null) {
                foodFinderViewModel.tab!!.index
            } else {
                defaultTabIndex ?: 0
            }
        )
    }

    val context = LocalContext.current

    // Order must match TabType indices and the when branches below: 0 All, 1 My foods (or custom
    // food in single-tab mode), 2 Meal templates, 3 Recipes. The header shows and reports tabs by
    // position in this list.
    val tabTitles = listOf(
        stringResource(id = R.string.all_foods_tab),
        stringResource(
            id =
            if (defaultTabIndex != null) {
                R.string.custom_food_btn_label
            } else {
                R.string.my_foods_tab
            }
        ),
        stringResource(id = R.string.meal_templates_tab),
        stringResource(id = R.string.recipes_tab)
    )

    // Counts foods plus recipes in the basket, treating a missing basket or list as 0. For
    // example, 2 foods and 1 recipe give a badge of 3.
    val totalFoodCount = (basketLiveData?.foodList?.size?:0) + (basketLiveData?.recipeList?.size?:0)

    val onAddedToCart: (FinderResult) -> Unit = { foodFinderViewModel.addToCart(it) }
    val onRemovedFromCart: (FinderResult) -> Unit = { foodFinderViewModel.removeFromCart(it) }

    // Does nothing when no meal is selected, and in that case onDoneSaving is not called either.
    // Otherwise onDoneSaving runs only from deleteMeal's completion callback.
    val deleteSelectedMeal = {
        mealLogViewModel.selectedMealIdent?.let { mealIdent ->
            mealLogViewModel.deleteMeal(mealIdent) {
                onDoneSaving?.invoke()
            }
        }
    }

    // Used when a meal is already applied. An empty basket (totalFoodCount 0) deletes the selected
    // meal, while any item left just finishes via onDoneSaving.
    val checkEmpty = {
        if (totalFoodCount == 0) {
            deleteSelectedMeal()
        } else {
            onDoneSaving?.invoke()
        }
    }

    // Keyed on Unit, so it runs once each time FoodFinder enters composition. Effects run after
    // composition, so mealIdent already holds the value assigned above. It tracks the FoodLog
    // screen with the capitalized meal name when a meal is set, then AddFood, then loads the
    // basket.
    LaunchedEffect(key1 = Unit) {
        foodFinderViewModel.mealIdent?.let {
            foodFinderViewModel.trackScreen(
                screen = TrackingScreen.FoodLog(
                    properties = TrackingScreen.FoodLog.Properties(
                        mealName = it.capitalize(Locale.current)
                    )
                ),
            )
        }
        foodFinderViewModel.trackScreen(TrackingScreen.AddFood)

        foodFinderViewModel.loadBasketItems()
    }

    // ErrorView is called during composition and the error is cleared straight after. The next
    // recomposition then sees null, so each error value reaches ErrorView once.
    foodFinderError?.let {
        ErrorView(context, it.message)
        foodFinderViewModel.clearError()
    }

    mealLogError?.let {
        ErrorView(context, it.message)
        mealLogViewModel.clearError()
    }

    // Keyed on isDone, so onDoneSaving is called once when isDone becomes true, not on every
    // recomposition.
    LaunchedEffect(isDone) {
        if (isDone == true) {
            onDoneSaving?.invoke()
        }
    }

    // Only intercepts back once enabled by the Done button's branch below. With a meal applied,
    // back behaves like Done via checkEmpty; otherwise it asks before discarding.
    BackHandler(backHandlingEnabled) {
        if (isMealApplied == true) {
            checkEmpty()
        } else {
            showConfirmDialog = true
        }
    }

    Surface {
        Box(
            modifier = modifier.fillMaxSize(),
        ) {
            Column {
                // Every tab click and the My meals click clear the search first, so the next list
                // does not start filtered by the old term. The My meals button is offered only on
                // tab 2.
                FoodFinderHeader(
                    upPress = upPress,
                    searchTerm = searchTerm,
                    singleTabIndex = defaultTabIndex,
                    tabIndex = tabIndex,
                    tabTitles = tabTitles,
                    showMyMealsBtn = tabIndex == 2,
                    onShowBarcodeScanner = {
                        scannerState.value = ScannerState.USER_STARTED
                    },
                    onSearchTextChanged = { foodFinderViewModel.onSearchTextChanged(it) },
                    onClearClick = { foodFinderViewModel.clearSearch() },
                    onTabClick = {
                        foodFinderViewModel.clearSearch()
                        tabIndex = it
                    },
                    onMyMealsClick = {
                        foodFinderViewModel.clearSearch()
                        // My meals lists the search of its own tab (the shared view model's).
                        foodFinderViewModel.tab = TabType.MyMeals
                        onMyMealsClick?.invoke()
                    },
                )

                // Checked on each recomposition. While offline, NoConnection replaces the tab
                // content, but tabIndex is kept, so the same tab returns when the connection does.
                if (isInternetAvailable(LocalContext.current)) {
                    // Each branch writes foodFinderViewModel.tab before composing FinderTab,
                    // keeping the view model's tab in step with tabIndex. The !! reads the value
                    // assigned on the line before, so it is non-null there.
                    when (tabIndex) {
                        0 -> {
                            foodFinderViewModel.tab = TabType.All
                            FinderTab(
                                tabType = foodFinderViewModel.tab!!,
                                viewModel = foodFinderViewModel,
                                mealLogBackStackEntry = mealLogBackStackEntry,
                                recordSearchSpeed = recordSearchSpeed,
                                isLoading = isSearching ?: false,
                                onAddToCart = onAddedToCart,
                                onRemoveFromCart = onRemovedFromCart,
                                onRowClick = { screenName, addWithDefaults ->
                                    onRowClick?.invoke(screenName, addWithDefaults, false)
                                },
                                onNewFoodClick = {
                                    onNewCustomFoodClick?.invoke(it)
                                },
                            )
                        }

                        // The only tab that receives isSingleTab, which is true when the screen
                        // was opened locked to one tab. Creating a new food clears the search
                        // before navigating away.
                        1 -> {
                            foodFinderViewModel.tab = TabType.MyFoods
                            FinderTab(
                                tabType = foodFinderViewModel.tab!!,
                                viewModel = foodFinderViewModel,
                                mealLogBackStackEntry = mealLogBackStackEntry,
                                recordSearchSpeed = recordSearchSpeed,
                                isLoading = isSearching ?: false,
                                isSingleTab = defaultTabIndex != null,
                                onAddToCart = onAddedToCart,
                                onRemoveFromCart = onRemovedFromCart,
                                onRowClick = { screenName, addWithDefaults ->
                                    onRowClick?.invoke(screenName, addWithDefaults, isMealApplied == true)
                                },
                                onNewFoodClick = {
                                    foodFinderViewModel.clearSearch()
                                    onNewCustomFoodClick?.invoke(it)
                                },
                            )
                        }

                        // Unlike the My foods and Recipes branches, opening a new meal template
                        // does not clear the search first.
                        2 -> {
                            foodFinderViewModel.tab = TabType.MealTemplates
                            FinderTab(
                                tabType = foodFinderViewModel.tab!!,
                                viewModel = foodFinderViewModel,
                                mealLogBackStackEntry = mealLogBackStackEntry,
                                recordSearchSpeed = recordSearchSpeed,
                                isLoading = isSearching ?: false,
                                onAddToCart = onAddedToCart,
                                onRemoveFromCart = onRemovedFromCart,
                                onRowClick = { screenName, addWithDefaults ->
                                    onRowClick?.invoke(screenName, addWithDefaults, false)
                                },
                                onNewMealTemplateClick = {
                                    onNewMealTemplateClick?.invoke()
                                },
                            )
                        }

                        // Opening a new recipe clears the search before navigating, as the My
                        // foods branch does for new foods.
                        3 -> {
                            foodFinderViewModel.tab = TabType.Recipes
                            FinderTab(
                                tabType = foodFinderViewModel.tab!!,
                                viewModel = foodFinderViewModel,
                                mealLogBackStackEntry = mealLogBackStackEntry,
                                recordSearchSpeed = recordSearchSpeed,
                                isLoading = isSearching ?: false,
                                onAddToCart = onAddedToCart,
                                onRemoveFromCart = onRemovedFromCart,
                                onRowClick = { screenName, addWithDefaults ->
                                    onRowClick?.invoke(screenName, addWithDefaults, isMealApplied == true)
                                },
                                onNewRecipeClick = {
                                    foodFinderViewModel.clearSearch()
                                    onNewRecipeClick?.invoke()
                                },
                            )
                        }
                    }
                } else {
                    NoConnection()
                }
            }

            // The basket badge and Done button exist only in multi-tab mode, aligned over the
            // bottom of the list.
            if (defaultTabIndex == null) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .align(Alignment.BottomCenter)
                ) {
                    BadgedBox(
                        badge = {
                            Badge {
                                Text(text = totalFoodCount.toString())
                            }
                        },
                        modifier = Modifier
                            .padding(bottom = 16.dp)
                            .align(Alignment.End)
                            .semantics(mergeDescendants = true) {},
                    ) {
                        // Ignored until the basket LiveData has a value. The basket is reloaded
                        // before the sheet opens, and show() is a suspend call, hence the
                        // coroutine scope.
                        IconButton(
                            onClick = {
                                if (basketLiveData != null) {
                                    foodFinderViewModel.loadBasketItems()
                                    scope.launch { bottomSheetState.show() }
                                }
                            },
                        ) {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_basket),
                                contentDescription = null,
                            )
                        }
                    }

                    // Done appears when the basket has items or a meal is already applied. With a
                    // meal applied it runs checkEmpty; otherwise it calls saveMeal, and this
                    // branch calls no callback itself, since onDoneSaving only comes from the
                    // isDone effect.
                    if (totalFoodCount > 0 || isMealApplied == true) {
                        // Set during composition and never reset here, so back handling stays on
                        // once Done has been shown.
                        backHandlingEnabled = true
                        Button(
                            onClick = {
                                if (isMealApplied == true) {
                                    checkEmpty()
                                } else {
                                    foodFinderViewModel.saveMeal()
                                }
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(bottom = 16.dp)
                                .height(46.dp),
                            shape = RoundedCornerShape(SdkTheme.dimens.cornerSize),
                            colors = ButtonDefaults.buttonColors(
                                backgroundColor = MaterialTheme.colors.primaryVariant
                            ),
                        ) {
                            Text(text = stringResource(id = R.string.done_btn_label))
                        }
                    }
                }
            }
        }

        // Confirming deletes the selected meal, and onDoneSaving follows only from deleteMeal's
        // callback. Dismissing just hides the dialog and leaves the screen as it was.
        if (showConfirmDialog) {
            DiscardDialog(
                titleRes = R.string.discard_alert_title,
                textRes = R.string.discard_alert_description,
                onConfirm = {
                    showConfirmDialog = false
                    deleteSelectedMeal()
                },
                onDismiss = { showConfirmDialog = false }
            )
        }

        // Composed last inside the Surface so the indicator draws over the list and buttons.
        if (isLoading) {
            LoadingIndicator()
        }
    }

    // Placed outside the Surface and composed in every mode. A scanned barcode is looked up
    // through the meal log view model; on success it opens the "food" screen with defaults, and on
    // no match the scanner's onNotFound is passed along.
    BarCodeScannerComponent(
        scannerState,
        mealLogViewModel,
        { barcode, onNotFound ->
            mealLogViewModel.getFood(barcode, onNotFound) {
                onRowClick?.invoke("food", true, false)
            }
        },
        context,
        onNewCustomFoodClick?.let { open -> { barcode: String? -> open(barcode.orEmpty()) } },
    )

    // Tapping a consumed item selects it in the meal log view model, then opens the "food" or
    // "recipe" screen with defaults. Other FinderResult kinds fall through the when and do
    // nothing.
    if (defaultTabIndex == null) {
        MealBasketSheet(
            state = bottomSheetState,
            recordSearchSpeed = recordSearchSpeed,
            onConsumedClick = { result ->
                when (result) {
                    is FinderResult.Meal.ConsumedFood -> {
                        mealLogViewModel.setSelectedConsumedFood(result)
                        onRowClick?.invoke("food", true, false)
                    }

                    is FinderResult.Meal.ConsumedRecipe -> {
                        mealLogViewModel.setSelectedConsumedRecipe(result)
                        onRowClick?.invoke("recipe", true, false)
                    }
                }
            },
        )
    }
}

/**
 * Draws the back button, search bar, optional My meals and scanner buttons, and the tab row,
 * without holding state. A null searchTerm shows as empty text. A non-null singleTabIndex hides
 * both extra buttons, draws only that tab and disables tab clicks.
 */
@Composable
internal fun FoodFinderHeader(
    upPress: () -> Unit,
    searchTerm: String?,
    singleTabIndex: Int? = null,
    tabIndex: Int,
    tabTitles: List<String>,
    showMyMealsBtn: Boolean = false,
    onShowBarcodeScanner: () -> Unit,
    onSearchTextChanged: (String) -> Unit,
    onClearClick: () -> Unit,
    onTabClick: (Int) -> Unit,
    onMyMealsClick: (() -> Unit)? = null,
) {

    TopAppBar(
        modifier = Modifier
            .padding(vertical = 8.dp)
            .statusBarsPadding(),
        backgroundColor = Color.Transparent,
        contentColor = MaterialTheme.colors.onBackground,
        elevation = 0.dp,
    ) {
        IconButton(onClick = upPress) {
            Icon(
                imageVector = Icons.Filled.ArrowBack,
                contentDescription = null,
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 4.dp, end = 12.dp)
        ) {
            SearchBar(
                modifier = Modifier.weight(1f),
                value = searchTerm ?: "",
                label = stringResource(id = R.string.search_label),
                onValueChange = onSearchTextChanged,
                onClearClick = onClearClick,
            )

            // Needs both the caller's flag and multi-tab mode; the caller sets the flag only on
            // the Meal templates tab.
            if (showMyMealsBtn && singleTabIndex == null) {
                IconButton(
                    onClick = { onMyMealsClick?.invoke() },
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .align(Alignment.CenterVertically)
                        .clip(CircleShape)
                        .background(MaterialTheme.colors.background)
                        .border(2.dp, SdkTheme.colors.greyBorder, CircleShape),
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_pro_badge),
                        contentDescription = null,
                        tint = Color.Unspecified,
                    )
                }
            }

            if (singleTabIndex == null) {
                IconButton(
                    onClick = { onShowBarcodeScanner() },
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .align(Alignment.CenterVertically)
                        .clip(CircleShape)
                        .background(MaterialTheme.colors.secondary),
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_barcode),
                        contentDescription = null,
                        tint = Color.Unspecified,
                    )
                }
            }
        }
    }

    val tabHeight = 46.dp
    val containerColor = SdkTheme.elementColors.finderTabBackground
    // Indicator and divider are empty, so selection is shown only by each tab's background colour.
    // In single-tab mode only one Tab is emitted, and it fills the row.
    TabRow(
        selectedTabIndex = tabIndex,
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .clip(RoundedCornerShape(10.dp)),
        backgroundColor = containerColor,
        indicator = {},
        divider = {},
    ) {
        // forEachIndexed keeps each title's position in the full list, so onTabClick reports the
        // TabType index even when other tabs are skipped.
        tabTitles.forEachIndexed { index, title ->
            if (singleTabIndex == null || singleTabIndex == index) {
                val isSelected = tabIndex == index
                val bgColor = if (isSelected) {
                    SdkTheme.elementColors.finderTabBackgroundSelected
                } else {
                    SdkTheme.elementColors.finderTabBackground
                }
                // Only the last visible tab gets spacing on its end side.
                val endPadding = if (index == tabTitles.size - 1 || singleTabIndex == index) 4.dp else 0.dp
                // Every tab has 4.dp at its start, which together with the end padding gives even
                // 4.dp gaps. For example, with four tabs only index 3 has 4.dp at both sides, and
                // locked to index 1 that single tab has both. Tabs are clickable only in multi-tab
                // mode.
                Tab(
                    selected = isSelected,
                    onClick = { onTabClick(index) },
                    modifier = Modifier
                        .height(tabHeight)
                        .padding(vertical = 4.dp)
                        .padding(start = 4.dp, end = endPadding)
                        .clip(RoundedCornerShape(10.dp))
                        .background(bgColor),
                    enabled = singleTabIndex == null,
                ) {
                    // Two lines with an ellipsis let long translated titles fit inside the 46.dp
                    // tab height.
                    Text(
                        text = title,
                        fontWeight = FontWeight.Medium,
                        color = SdkTheme.colors.greyDark,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
    }
}
