package com.zaldavik.drama

import io.ktor.utils.io.copyTo

/** Waits until [channel] has [min] bytes to read, or is closed; resumed by StateMachineContinuation6. */
suspend fun CoroutineHelper.readFromChannel(channel: ByteReadChannel?, min: Int): Boolean = channel!!.awaitRead(min)

/** Copies what [source] delivers into [target]; resumed by SuspendStateContinuation6. */
suspend fun CoroutineHelper.writeToStream(source: Any?, target: StreamWriter?): Long =
    (source as io.ktor.utils.io.ByteReadChannel).copyTo(target!!)
