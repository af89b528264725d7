/*
 * Runs GIF searches through the repository and exposes the result as a state flow holding one
 * randomly picked URL. search cancels any earlier job, shows Loading, refills the cached URL list
 * and picks one from it. shuffle re-picks from that cache, and clear cancels the search and resets
 * the state to None.
 */
package com.dordarix.twilio.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dordarix.twilio.repository.GiphyRepository
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class GiphyViewModel @Inject constructor(
    private val giphyRepository: GiphyRepository
) : ViewModel(){

    private val _uiState = MutableStateFlow<GiphyUiState>(GiphyUiState.None)
    val uiState: StateFlow<GiphyUiState> = _uiState
    private val gifUrlList = mutableListOf<String>()
    private var searchJob: Job? = null

    /**
     * Does nothing while the cache is empty, so a search that returns no URLs leaves the state at
     * Loading.
     */
    fun shuffle(){
        if(gifUrlList.isNotEmpty()){
            _uiState.value = GiphyUiState.Success(selectedGifUrl = gifUrlList.random())
        }
    }

    fun clear(){
        searchJob?.cancel()
        gifUrlList.clear()
        _uiState.value = GiphyUiState.None
    }

    fun search(term: String){
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            _uiState.value = GiphyUiState.Loading

            giphyRepository
                .searchGif(term = term)
                .catch {
                    gifUrlList.clear()
                    _uiState.value = GiphyUiState.Success(selectedGifUrl = null)
                }
                .collect {
                    gifUrlList.clear()
                    gifUrlList.addAll(it.gifUrls)
                    shuffle()
                }
        }
    }
}
