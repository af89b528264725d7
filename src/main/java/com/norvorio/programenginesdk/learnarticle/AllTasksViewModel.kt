/*
 * Loads every program through the repository and exposes it to observers: loadSchedule collects
 * the repository flow and routes each Response into the program list, the inherited loading flag
 * or the inherited error holder from BaseViewModel.
 */
package com.norvorio.programenginesdk.learnarticle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.norvorio.programenginesdk.data.model.local.Program
import com.norvorio.programenginesdk.data.repository.AllTasksRepository
import com.norvorio.programenginesdk.data.repository.Response
import com.norvorio.programenginesdk.viewmodel.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class AllTasksViewModel @Inject constructor(
	private val repository: AllTasksRepository
) : BaseViewModel() {

	private val _programList = MutableLiveData<List<Program>>()
	val programList: LiveData<List<Program>> = _programList

	private var loadScheduleJob: Job? = null

	fun loadSchedule() {
		// Cancelling the previous job stops its collection, so calling loadSchedule again leaves
		// only one flow writing to these LiveData holders.
		loadScheduleJob?.cancel()
		loadScheduleJob = viewModelScope.launch {
			repository.getAllTasks()
				.onEach { result ->
					when (result) {
						is Response.Success -> {
							_programList.value = result.data
						}

						is Response.Loading -> {
							isLoadingMutable.postValue(result.isLoading)
						}

						is Response.Failure -> {
							errorMutable.value = result.e
						}
					}
				}
				.collect()
		}
	}
}
