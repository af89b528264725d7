/*
 * Holds the state of a food finder screen as LiveData and runs food searches through the injected
 * SearchRepository, keyed by the current tab and search term. Changing the tab, a qualifying
 * search term or calling forceSearch all go through search, which clears old results, cancels the
 * previous search job and collects the new response stream into foodFinderData. Barcode lookups
 * select a food id, and custom food deletion re-runs the search. Subclasses supply addFood.
 */
package com.norvorio.nutritiontrackersdk.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult
import com.norvorio.nutritiontrackersdk.data.model.local.FoodFinderData
import com.norvorio.nutritiontrackersdk.data.model.local.TrackingEvent
import com.norvorio.nutritiontrackersdk.data.repository.FoodRepository
import com.norvorio.nutritiontrackersdk.data.repository.SearchRepository
import com.norvorio.nutritiontrackersdk.data.repository.TabType
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class TemplateViewModel() : BaseViewModel() {

    private val _searchTerm = MutableLiveData<String>()
    val searchTerm: LiveData<String> = _searchTerm
    private val _selectedFoodId = MutableLiveData<Long?>()
    val selectedFoodId: LiveData<Long?> = _selectedFoodId
    private val _selectedTemplateFood = MutableLiveData<FinderResult.TemplateFood?>()
    val selectedTemplateFood: LiveData<FinderResult.TemplateFood?> = _selectedTemplateFood
    private val _foodFinderData = MutableLiveData<FoodFinderData?>()
    val foodFinderData: LiveData<FoodFinderData?> = _foodFinderData
    private val _isSearching = MutableLiveData<Boolean?>()
    val isSearching: LiveData<Boolean?> = _isSearching
    val _isDone: MutableLiveData<Boolean> = MutableLiveData(false)
    val isDone: LiveData<Boolean> = _isDone
    var tab: TabType? = null
        set(selectedTab) {
            // Assigning the same tab again does nothing. Assigning null stores it but neither
            // tracks nor searches.
            if (selectedTab != tab) {
                field = selectedTab
                if (selectedTab != null) {
                    selectedTab?.let {
                        trackEvent(
                            TrackingEvent.FoodFinderTabPressed(
                                TrackingEvent.FoodFinderTabPressed.Properties(
                                    tabName = TabType.toTrackingString(it)
                                )
                            )
                        )
                    }
                    search()
                }
            }
        }
    var foodToDelete: FinderResult.TemplateFood? = null
    var customFoodToDelete: FinderResult.Food? = null
    var recordSearchSpeed: Boolean = false

    @Inject
    lateinit var foodRepository: FoodRepository
    @Inject
    lateinit var searchRepository: SearchRepository
    private var repoJob: Job? = null

    fun setSearchTerm(value: String) {
        _searchTerm.value = value
        // Searches only at three or more characters, or when cleared: "ap" waits, "app" or ""
        // searches, always debounced.
        if (value.length >= 3 || value.isEmpty()) {
            search(true)
        }
    }

    fun setSelectedFoodId(id: Long?) {
        _selectedFoodId.value = id
    }

    fun setSelectedTemplateFood(templateFood: FinderResult.TemplateFood?) {
        _selectedTemplateFood.value = templateFood
    }

    fun resetDone() {
        _isDone.value = false
    }

    fun forceSearch() {
        search()
    }

    private fun search(debounce: Boolean = false) {
        // Old results are cleared first, so the list stays empty until the new search delivers
        // data.
        clearData()
        // Only the newest search may write results; without cancelling, a slower earlier search
        // could overwrite newer data.
        repoJob?.cancel()
        repoJob = viewModelScope.launch {
            // Only the function's name is used, as the label passed to processResponse.
            val method = searchRepository::searchFoods
            // With no tab, or a tab whose value is null, the job ends without a search.
            tab?.value?.let { tabName ->
                val term = searchTerm.value
                searchRepository.searchFoods(
                    type = tabName,
                    mealKey = "",
                    searchTerm = term ?: "",
                    withDebounce = debounce,
                    recordSpeed = recordSearchSpeed
                ).collect { response ->
                    processResponse(
                        response,
                        method.name,
                        onLoading = { (isLoading) ->
                            _isSearching.value = isLoading
                        },
                        onSuccess = { (data) ->
                            // Leave out every section whose name contains "meal"
                            val processedData = data.copy(sections = data.sections.filter { section ->
                                !section.name.contains("meal", ignoreCase = true)
                            })

                            if (term != null && term.isNotEmpty()) {
                                // Counts items after the meal sections are removed: kept sections
                                // of 2 and 3 items report 5.
                                val numResults = processedData.sections.sumOf { it.items.size }
                                trackEvent(
                                    TrackingEvent.FoodSearch(
                                        TrackingEvent.FoodSearch.Properties(
                                            searchTerm = term,
                                            resultsShown = numResults
                                        )
                                    )
                                )
                            }
                            _foodFinderData.value = processedData
                        }
                    )
                }
            }
        }
    }

    fun clearData() {
        _foodFinderData.value = null
    }

    abstract fun addFood(
        amount: Float,
        grams: Float?,
        unit: String?,
        alcoholPercent: Float?,
        id: Long
    )

    /**
     * Looks up a food by UPC and, when found, makes it the selected food.
     */
    fun getFood(
        upcNumber: Long,
        onNotFound: () -> Unit,
        onFinishScan: () -> Unit
    ) {
        viewModelScope.launch {
            searchRepository.searchFood(upcNumber).collect { response ->
                processResponse(
                    response,
                    searchRepository::searchFood.name,
                    onNotFound = {
                        onNotFound()
                    }
                ) { (food) ->
                    resetDone()
                    setSelectedFoodId(food.id)
                    // Called only after the selected id is set, so the caller can use the new
                    // selection.
                    onFinishScan()
                }
            }
        }
    }

    fun deleteCustomFood() {
        viewModelScope.launch {
            // With no customFoodToDelete set, the coroutine returns without calling the
            // repository.
            foodRepository.deleteCustomFood(customFoodToDelete?.id ?: return@launch).collect { response ->
                processResponse(
                    response,
                    foodRepository::deleteCustomFood.name
                ) {
                    // Re-runs the search with the current tab and term, so the list reflects the
                    // deletion.
                    forceSearch()
                }
            }
        }
    }

    fun expandSection(section: FoodFinderData.Section) {
        val sections = _foodFinderData.value?.sections?.toMutableList() ?: return
        // Matches by name, so only the first section with that name is expanded.
        val index = sections.indexOfFirst { it.name == section.name }
        // With no loaded data or no matching section, the call does nothing.
        if (index == -1) return
        // Sets expansion only to true; no path here collapses a section again.
        sections[index] = sections[index].copy(isExpanded = true)
        _foodFinderData.value = _foodFinderData.value?.copy(sections = sections)
    }
}
