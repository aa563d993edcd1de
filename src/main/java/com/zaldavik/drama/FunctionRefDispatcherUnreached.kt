package com.zaldavik.drama

/*
 * Kind 3 of FunctionRefDispatcher (a widget notification candidate turned into a RemoteViewsLoader
 * task): nothing in the app builds it (only kind 1 is built, by DeferredHolder; the HostContext
 * constructor is called nowhere) and RemoteViewsLoader exists nowhere in the tree. Kept here
 * unchanged and excluded from the build.
 */
fun FunctionRefDispatcher.invokeUnreached(p1: Any?): Any? {
        when (dispatchId) {
            3 -> {
                val item: ItemCallback2 = p1 as ItemCallback2
                StringDecoder.xorDecode(byteArrayOf(31, 83), ByteKeys.key)
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)

                when (item.kind) {
                    ConfigEntries.entryFirst.adType -> {

                    }
                    ConfigEntries.entryEighth.adType -> {

                    }
                    else -> {
                        return Unit
                    }
                }

                val triggerType: TriggerType2 = TriggerType2.NONE
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                val completion: RemoteViewsLoader = RemoteViewsLoader(item)
                val listOf: List<RemoteViewsLoader> = listOf(completion)
                CoroutineHub.launchTask(triggerType, listOf)
                return Unit
            }

            else -> {

            }
        }

        return Unit
}
