/*
 * Keeps edit-plan screen state: the plan list from the repository and the card under edit. Init
 * triggers a first fetch and starts one collector on the repository's state flow, which routes
 * loading, data and errors into LiveData; getEditPlan collects its own flow only to run the fetch.
 * The edit selection is nullable: editCard sets it, and cancel and save both clear it.
 */
package com.norvorio.programenginesdk.editplan

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.norvorio.programenginesdk.data.model.local.EditPlan
import com.norvorio.programenginesdk.data.repository.EditPlanRepository
import com.norvorio.programenginesdk.data.repository.Response
import com.norvorio.programenginesdk.viewmodel.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

internal class EditPlanViewModel @Inject constructor(
    private val repository: EditPlanRepository
) : BaseViewModel() {
    private val _planList = MutableLiveData<List<EditPlan>>()
    val planList: LiveData<List<EditPlan>> = _planList

    private val _editItem = MutableLiveData<EditPlan.ItemCard?>(null)
    val editItem: LiveData<EditPlan.ItemCard?> = _editItem
    private var getEditPlanJob: Job? = null

    init {
        getEditPlan()
        viewModelScope.launch {
            repository.getEditPlanStateFlow()
                .onEach { response ->
                    when (response) {
                        is Response.Loading -> {
                            // postValue schedules the update on the main thread, so it may land
                            // after the Success or Failure values set directly below.
                            isLoadingMutable.postValue(response.isLoading)
                        }

                        is Response.Success -> {
                            _planList.value = response.data
                        }

                        is Response.Failure -> {
                            errorMutable.value = response.e
                        }

                        // A null emission changes nothing, so the current list and error stay as
                        // they are.
                        null -> {}
                    }
                }
                .collect()
        }
    }

    fun getEditPlan() {
        // Cancelling the previous fetch stops repeated calls from running overlapping loads.
        getEditPlanJob?.cancel()
        getEditPlanJob = viewModelScope.launch {
            // Results arrive through the repository's state flow collected in init
            repository.getEditPlan(false).collect()
        }
    }

    fun editCard(item: EditPlan.ItemCard) {
        _editItem.value = item
    }

    fun cancelEditCard() {
        _editItem.value = null
    }

    fun saveEditCard() {
        _editItem.value = null
    }
}
