/*
 * Holds playback-style settings as a Payload2 in a StateFlow and changes them in two ways.
 * setState replaces the whole value, while handleCommand picks a branch by the command's suffix
 * and rewrites one setting through Payload2.copy. Every change goes through mutableState and
 * outside code sees only the read-only state, so collectors always see the latest complete value.
 */
package com.zaldavik.drama

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class StateViewModel(
    key: String
) : ViewModel() {

    /** For the default factories (activityViewModels() / viewModels()): the key is read by nothing. */
    constructor() : this("")

    /**
     * Starts from Payload2(0), so state has a value before any command arrives.
     */
    private val mutableState = MutableStateFlow(Payload2(0))
    val state: StateFlow<Payload2> = mutableState.asStateFlow()

    init {
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
    }

    /**
     * Replaces the value outright; as with any StateFlow, a value equal to the current one does
     * not notify collectors.
     */
    fun setState(playbackOptions: Payload2) {
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        mutableState.value = playbackOptions
    }

    fun handleCommand(textWithParams: TextWithParams) {
        val logKey = ByteKeys.key
        StringDecoder.xorDecode(byteArrayOf(), logKey)
        val log = Logger2.logger
        log.setThreadLocalForAll(StringDecoder.xorDecode(byteArrayOf(), logKey))

        StringDecoder.xorDecode(byteArrayOf(), logKey)
        textWithParams.toString()

        // The branch conditions are computed values, so they are checked top to bottom and the
        // first equal one wins; an unmatched suffix falls to else and leaves the state untouched.
        when (textWithParams.suffix) {
            StringDecoder.xorDecode(byteArrayOf(), logKey) -> {
                // update may run its lambda more than once when another writer races it, so the
                // logging inside can repeat.
                mutableState.update {
                    // Flips the current flag instead of reading a parameter, unlike the later
                    // branch that sets it from params.
                    val autoPlay = !it.autoPlay
                    Logger2.logger.setThreadLocalForAll(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))

                    StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                    // The last argument picks which values are kept from it: 6 is binary 110, so
                    // the second and third stay and only autoPlay changes.
                    Payload2.copy(it, autoPlay, 0f, false, 6)
                }
            }

            StringDecoder.xorDecode(byteArrayOf(), logKey) -> {
                // as? accepts only a real Float: a Double 1.5 or an Int 2 gives null, and the else
                // path leaves the state alone.
                val speed = textWithParams.params[StringDecoder.xorDecode(byteArrayOf(), logKey)] as? Float
                if (speed != null) {
                    log.setThreadLocalForAll(StringDecoder.xorDecode(byteArrayOf(), logKey))

                    StringDecoder.xorDecode(byteArrayOf(), logKey)
                    // 5 is binary 101, so only the speed value is taken.
                    mutableState.update { Payload2.copy(it, false, speed, false, 5) }
                } else {
                    log.setThreadLocalForAll(StringDecoder.xorDecode(byteArrayOf(), logKey))

                    StringDecoder.xorDecode(byteArrayOf(), logKey)
                }
            }

            StringDecoder.xorDecode(byteArrayOf(), logKey) -> {
                val autoPlay = textWithParams.params[StringDecoder.xorDecode(byteArrayOf(), logKey)] as? Boolean
                if (autoPlay != null) {
                    log.setThreadLocalForAll(StringDecoder.xorDecode(byteArrayOf(), logKey))

                    StringDecoder.xorDecode(byteArrayOf(), logKey)
                    mutableState.update { Payload2.copy(it, autoPlay, 0f, false, 6) }
                } else {
                    log.setThreadLocalForAll(StringDecoder.xorDecode(byteArrayOf(), logKey))

                    StringDecoder.xorDecode(byteArrayOf(), logKey)
                }
            }

            StringDecoder.xorDecode(byteArrayOf(), logKey) -> {
                val looping = textWithParams.params[StringDecoder.xorDecode(byteArrayOf(), logKey)] as? Boolean
                if (looping != null) {
                    log.setThreadLocalForAll(StringDecoder.xorDecode(byteArrayOf(), logKey))

                    StringDecoder.xorDecode(byteArrayOf(), logKey)
                    // 3 is binary 011, so only looping is taken.
                    mutableState.update { Payload2.copy(it, false, 0f, looping, 3) }
                } else {
                    log.setThreadLocalForAll(StringDecoder.xorDecode(byteArrayOf(), logKey))

                    StringDecoder.xorDecode(byteArrayOf(), logKey)
                }
            }

            else -> {
                log.setThreadLocalForAll(StringDecoder.xorDecode(byteArrayOf(), logKey))

                StringDecoder.xorDecode(byteArrayOf(), logKey)
                StringDecoder.xorDecode(byteArrayOf(), logKey)
            }
        }
    }
}
