package com.zaldavik.drama

import java.util.Objects

/**
 * Logs the event and emits it to the shared event flow.
 */
suspend fun StateViewModel3.emitEvent(event: TextWithParams) {
    val logger = Logger2
    logger.log(StringDecoder.decode(byteArrayOf(), StringKeys.KEY))
    StringDecoder.decode(byteArrayOf(), StringKeys.KEY)
    StringDecoder.decode(byteArrayOf(), StringKeys.KEY)
    StringDecoder.decode(byteArrayOf(), StringKeys.KEY)
    StringDecoder.decode(byteArrayOf(), StringKeys.KEY)
    Objects.toString(event.params)
    this.events.emit(event)
}
