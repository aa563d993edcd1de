/*
 * Holds the flows a screen and its view model share: events, lifecycle state, active and enabled
 * flags, commands, page events, scroll-direction loads, refreshes and feed events. Most mutable
 * flows come with a read-only view for collectors. Callers that cannot suspend emit through
 * launchInScope, which runs the emit in viewModelScope, so the emit is cancelled once the view
 * model is cleared.
 */
package com.zaldavik.drama

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

class ScreenViewModel : ViewModel() {

    val events = MutableSharedFlow<Int>()
    val eventsFlow: Flow<Int> = events.asSharedFlow()

    val lifecycleState = MutableStateFlow(Lifecycle.State.INITIALIZED)
    val lifecycleStateFlow: StateFlow<Lifecycle.State> = lifecycleState.asStateFlow()

    val isActive = MutableStateFlow(true)
    val isActiveFlow: StateFlow<Boolean> = isActive.asStateFlow()

    /**
     * CONFLATED keeps only the newest unsent command. The channel is consumed by one eager share
     * with no replay, so a command reaching it while no one is subscribed is lost.
     */
    val commands = Channel<Unit>(Channel.CONFLATED)
    val commandsFlow: SharedFlow<Unit> = commands.consumeAsFlow()
        .shareIn(viewModelScope, SharingStarted.Eagerly, replay = 0)

    val pageEvents = MutableSharedFlow<Unit>()
    val pageEventsFlow: SharedFlow<Unit> = pageEvents.asSharedFlow()

    val errors = MutableSharedFlow<ScrollDirection>()
    val errorsFlow: SharedFlow<ScrollDirection> = errors.asSharedFlow()

    val refreshes = MutableSharedFlow<Unit>()
    val refreshesFlow: SharedFlow<Unit> = refreshes.asSharedFlow()

    /** Screen events for the feed page: [Event.code] 15 sets its background dark or light. */
    class Event(val code: Int, val isDark: Boolean = false)

    val eventFlow = MutableSharedFlow<Event>()

    val enabled = MutableStateFlow(true)
    val enabledFlow: StateFlow<Boolean> = enabled.asStateFlow()

    /**
     * This returns at once. With no collector the direction is dropped, because errors has no
     * replay.
     */
    fun submitLoad(ac: ScrollDirection) {
        launchInScope { errors.emit(ac) }
    }

    override fun onCleared() {}

    fun launchInScope(function: suspend () -> Unit) {

        viewModelScope.launch { function() }

    }
}
