/*
 * Composable screen for finding foods for a template by text search, tab choice or barcode scan,
 * backed by a TemplateViewModel. It observes the search term, error, searching flag and loading
 * state from the view model, and passes header events back as view-model calls. Tab index is local
 * state seeded from viewModel.tab, and the rendered branch writes viewModel.tab back. The tab
 * lists appear only while the device has a connection. A barcode scanner component sits beside the
 * Surface, shares scannerState with the header, and looks up scanned UPCs through the view model.
 */
package com.norvorio.nutritiontrackersdk.foodfinder

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.norvorio.nutritiontrackersdk.R
import com.norvorio.nutritiontrackersdk.barcode.BarCodeScannerComponent
import com.norvorio.nutritiontrackersdk.barcode.ScannerState
import com.norvorio.nutritiontrackersdk.data.model.local.TrackingScreen
import com.norvorio.nutritiontrackersdk.data.repository.TabType
import com.norvorio.nutritiontrackersdk.uicomponents.ErrorView
import com.norvorio.nutritiontrackersdk.uicomponents.LoadingIndicator
import com.norvorio.nutritiontrackersdk.util.isInternetAvailable
import com.norvorio.nutritiontrackersdk.viewmodel.TemplateViewModel

@Composable
fun TemplateFoodFinder(
    modifier: Modifier = Modifier,
    onRowClick: (() -> Unit)? = null,
    onNewCustomFoodClick: (() -> Unit)? = null,
    upPress: () -> Unit,
    viewModel: TemplateViewModel
) {
    val searchTerm = viewModel.searchTerm.observeAsState()
    // rememberSaveable keeps the scanner state across configuration changes. The header's barcode
    // action sets USER_STARTED on this same MutableState, which is then handed to
    // BarCodeScannerComponent.
    val scannerState = rememberSaveable { mutableStateOf(ScannerState.NONE) }
    val error = viewModel.error.observeAsState()
    val isLoading = viewModel.loadingState.collectAsState().value
    val isSearching = viewModel.isSearching.observeAsState()
    // When viewModel.tab is null, the screen opens on index 0. In the when below, index 0 maps to
    // TabType.All and index 1 to TabType.MyFoods.
    var tabIndex by remember { mutableIntStateOf(viewModel.tab?.index ?: 0) }
    val context = LocalContext.current

    val tabTitles = listOf(
        stringResource(id = R.string.all_foods_tab),
        stringResource(R.string.my_foods_tab)
    )

    // The error is shown once and then cleared in the view model, so the observed value turns null
    // and the next recomposition skips this block.
    if (error.value != null) {
        ErrorView(context, error?.value?.message)
        viewModel.clearError()
    }

    Surface {
        Box(
            modifier = modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                FoodFinderHeader(
                    upPress = upPress,
                    searchTerm = searchTerm.value,
                    tabIndex = tabIndex,
                    tabTitles = tabTitles,
                    onShowBarcodeScanner = {
                        viewModel.trackScreen(TrackingScreen.BarcodeScanStarted)
                        scannerState.value = ScannerState.USER_STARTED
                    },
                    onSearchTextChanged = {
                        viewModel.setSearchTerm(it)
                    },
                    onClearClick = {
                        viewModel.setSearchTerm("")
                    },
                    onTabClick = {
                        if (it != tabIndex) {
                            // Data is cleared only when a different tab is picked, so tapping the
                            // current tab keeps its loaded results.
                            viewModel.clearData()
                        }
                        tabIndex = it
                    },
                )

                // Connectivity is checked on each recomposition. With no connection, NoConnection
                // replaces both tabs while the header stays usable.
                if (isInternetAvailable(context)) {
                    when (tabIndex) {
                        0 -> {
                            viewModel.tab = TabType.All
                            // The tab's isLoading comes from isSearching, which is separate from
                            // the screen-wide loadingState that drives the overlay below.
                            TemplateFinderTab(
                                tabType = TabType.All,
                                isLoading = isSearching.value == true,
                                viewModel = viewModel,
                                onRowClick = { onRowClick?.invoke() }
                            )
                        }

                        1 -> {
                            viewModel.tab = TabType.MyFoods
                            TemplateFinderTab(
                                tabType = TabType.MyFoods,
                                isLoading = isSearching.value == true,
                                viewModel = viewModel,
                                onRowClick = { onRowClick?.invoke() },
                                onNewFoodClick = {
                                    viewModel.trackScreen(TrackingScreen.CreateCustomFoodStarted)
                                    onNewCustomFoodClick?.invoke()
                                },
                            )
                        }
                    }
                } else {
                    NoConnection()
                }
            }
        }

        // The indicator is composed after the Box within the same Surface, so it is drawn over the
        // finder content.
        if (isLoading) {
            LoadingIndicator()
        }
    }

    // Scanned UPCs go to viewModel.getFood. A not-found result is routed back through the
    // scanner's own error callback, and a finished scan invokes onRowClick just like picking a
    // row.
    BarCodeScannerComponent(
        scannerState = scannerState,
        viewModel = viewModel,
        getFood = { upc, onGetFoodError ->
            viewModel.getFood(
                upcNumber = upc,
                onNotFound = onGetFoodError,
                onFinishScan = {
                    onRowClick?.invoke()
                }
            )
        },
        context = context,
        onNewCustomFoodClick = {
            onNewCustomFoodClick?.invoke()
        }
    )
}
