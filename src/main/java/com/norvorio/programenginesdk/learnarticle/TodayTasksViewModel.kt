/*
 * Loads today's tasks through the repository for observers: loadSchedule collects the repository
 * flow and sends each Response to the task list, the inherited loading flag or the inherited error
 * holder.
 */
package com.norvorio.programenginesdk.learnarticle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.norvorio.programenginesdk.data.model.local.Task
import com.norvorio.programenginesdk.data.repository.Response
import com.norvorio.programenginesdk.data.repository.TodayTasksRepository
import com.norvorio.programenginesdk.viewmodel.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class TodayTasksViewModel @Inject constructor(
	private val repository: TodayTasksRepository
) : BaseViewModel() {

	private val _taskList = MutableLiveData<List<Task>>()
	val taskList: LiveData<List<Task>> = _taskList

	private var loadScheduleJob: Job? = null

	fun loadSchedule() {
		// Cancelling the earlier job ends its collection, so a repeated call leaves a single flow
		// updating these holders.
		loadScheduleJob?.cancel()
		loadScheduleJob = viewModelScope.launch {
			repository.getTodayTasks()
				.onEach { result ->
					when (result) {
						is Response.Success -> {
							_taskList.value = result.data
						}

						is Response.Loading -> {
							// postValue hands the value to the main thread later, while the
							// success and failure branches assign value at once.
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
