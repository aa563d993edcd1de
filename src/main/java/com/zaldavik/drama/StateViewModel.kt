package com.zaldavik.drama

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class StateViewModel(
    key: String
) : ViewModel() {

    private val mutableState = MutableStateFlow(PlaybackOptions())
    val state: StateFlow<PlaybackOptions> = mutableState.asStateFlow()

    init {
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
    }

    fun setState(playbackOptions: PlaybackOptions) {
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

        when (textWithParams.suffix) {
            StringDecoder.xorDecode(byteArrayOf(), logKey) -> {
                mutableState.update {
                    val autoPlay = !it.autoPlay
                    Logger2.logger.setThreadLocalForAll(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))

                    StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                    it.copy(autoPlay = autoPlay)
                }
            }

            StringDecoder.xorDecode(byteArrayOf(), logKey) -> {
                val speed = textWithParams.params[StringDecoder.xorDecode(byteArrayOf(), logKey)] as? Float
                if (speed != null) {
                    log.setThreadLocalForAll(StringDecoder.xorDecode(byteArrayOf(), logKey))

                    StringDecoder.xorDecode(byteArrayOf(), logKey)
                    mutableState.update { it.copy(speed = speed) }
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
                    mutableState.update { it.copy(autoPlay = autoPlay) }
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
                    mutableState.update { it.copy(looping = looping) }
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
