/*
 * Runs a cancellable countdown inside a ViewModel and publishes each step through stateFlow.
 * restartCountdown cancels any running job, resets the state to EmptyHolder2.INSTANCE and launches
 * CountdownTask on the Default dispatcher; countdown writes a CountdownTick per step, then
 * CountdownDone. onCleared cancels whatever job is still running.
 */
package com.zaldavik.drama

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class CountdownViewModel : ViewModel() {

    var job: Job? = null

    /**
     * Typed Any so it can hold EmptyHolder2.INSTANCE, a CountdownTick or CountdownDone.
     */
    val stateFlow = MutableStateFlow<Any>(EmptyHolder2.INSTANCE)


    override fun onCleared() {
        job?.cancel()
    }

    companion object {
        @JvmStatic
        fun restartCountdown(viewModel: CountdownViewModel) {
            // Cancelling before the reset keeps the old job from writing a tick over the fresh
            // empty state.
            viewModel.job?.cancel()
            viewModel.job = null
            viewModel.stateFlow.value = EmptyHolder2.INSTANCE
            viewModel.job = viewModel.viewModelScope.launch(
                Dispatchers.Default,
                block = CountdownTask(viewModel)
            )
        }

        // Emits one tick per remaining step, waiting delayMillis after each, then the finished state.
        @JvmStatic
        suspend fun countdown(viewModel: CountdownViewModel, count: Int, delayMillis: Long) {
            var remaining = count
            // For count 3 this emits ticks 3, 2 and 1, each held for delayMillis; a count of 0 or
            // less emits CountdownDone at once.
            while (remaining > 0) {
                viewModel.stateFlow.value = CountdownTick(remaining)
                delay(delayMillis)
                remaining--
            }
            viewModel.stateFlow.value = CountdownDone
            // Clearing the reference leaves a later restart or onCleared with nothing to cancel.
            viewModel.job = null
        }
    }
}
