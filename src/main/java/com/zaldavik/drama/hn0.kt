package com.zaldavik.drama

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class EventDispatcher {
    companion object {
        /** The scope the analytics reports run in, made on first use. */
        @JvmField
        val instance: Lazy<CoroutineScope> = lazy { CoroutineScope(SupervisorJob() + Dispatchers.IO) }

        @JvmStatic
        val scope: CoroutineScope get() = instance.value

        /** Runs an analytics report off the caller's thread; a failing report is dropped. */
        @JvmStatic
        fun launch(block: suspend () -> Any?) = scope.launch { runCatching { block() } }

        /** Sends an analytics event with its parameters. */
        @JvmStatic
        fun log(name: String, vararg params: Pair<String, Any?>) = StartupTracker.trackEvent(name, *params)

        /**
         * The price-tracking report of CacheKeyRegistry (a unit of the tracked format filled, and whether all have):
         * where it was sent is not known, so it goes to the app's log.
         */
        @JvmStatic
        fun dispatch(event: PageLoadEvent) = Logger2.logger.log(event.toString())
    }

    // Requests are handled one at a time in the order they arrive on the channel.
    suspend fun run(scope: CoroutineScope) {
        for (req in CacheManager.requests) {

            CacheManager.run {

                val queue = pendingQueue
                val jobs = jobsByKey
                val tag = logTag

                when(req){
                    is TextValue2 -> {
                        val key = req.value
                        Logger2.logger.tag(tag)
                        StringCodec.decode(byteArrayOf(), CipherKeys.key)
                        removeObserver2(key)
                        jobs.remove(key)?.cancel()
                        queue.removeAll { it.name == key }
                    }
                    is TextValue3 -> {
                        val key = req.text

                        val job = jobs[key]
                        if (job?.isActive != true) {
                            jobs.remove(key)
                            Logger2.logger.tag(tag)
                            StringCodec.decode(byteArrayOf(), CipherKeys.key)
                        }
                    }
                    is DefaultMarker -> processQueue()
                    is NamedValue -> {
                        val key = req.tag
                        if (currentKey == key) {
                            Logger2.logger.tag(tag)
                            StringCodec.decode(byteArrayOf(), CipherKeys.key)
                            currentKey = null
                            requests.send(DefaultMarker.INSTANCE)
                        }
                    }
                    is OwnerObserverPair -> {
                        val observer = req.observer

                        val log = Logger2.logger
                        log.tag(tag)
                        StringCodec.decode(byteArrayOf(), CipherKeys.key)

                        val existingJob = jobs[observer.name]
                        val name = observer.name
                        if (existingJob != null && !existingJob.isActive) {

                            jobs.remove(name)

                            removeObserver2(name)

                            log.tag(tag)
                            StringCodec.decode(byteArrayOf(), CipherKeys.key)

                        }

                        if (jobs.containsKey(name) || currentKey == name) {

                            log.tag(tag)
                            StringCodec.decode(byteArrayOf(), CipherKeys.key)

                        } else {

                            if (observer.priority == AdPlacement.IMMEDIATE && currentKey == null) {

                                log.tag(tag)
                                StringCodec.decode(byteArrayOf(), CipherKeys.key)

                                currentKey = name

                                observer.action()

                            } else {

                                if (observer !in queue) {

                                    queue.add(observer)

                                    log.tag(tag)
                                    StringCodec.decode(byteArrayOf(), CipherKeys.key)
                                    queue.size

                                }

                                req.owner?.let { owner ->

                                    val lifecycle = owner.lifecycle

                                    val isDestroyed = lifecycle.currentState == Lifecycle.State.DESTROYED

                                    if (isDestroyed) {

                                        launchTask(TextValue2(name))

                                    } else {

                                        val eventObserver = LifecycleDispatcher(name, 2)

                                        lifecycle.addObserver(eventObserver)

                                        observers[name] = lifecycle to eventObserver

                                    }

                                }

                                val job = scope.launch {
                                    // The task asks for its turn at once (it runs when nothing else does);
                                    // one that still waits when its timeout runs out leaves the queue.
                                    requests.send(DefaultMarker.INSTANCE)
                                    if (observer.timeoutMillis > 0) {
                                        delay(observer.timeoutMillis)
                                        requests.send(TextValue2(name))
                                    }
                                }

                                jobs[name] = job

                                job.invokeOnCompletion(JobCompletionHandler(observer, 8))

                            }

                        }

                    }
                }
            }        }
    }

    /** The provider binding that owns this dispatcher ([ProviderHolder], [ProviderHolder2]) and which of its two it is. */
    @JvmField
    var owner: Any? = null

    @JvmField
    var kind: Int = 0

    /** The fragment, its pending task and whether the task ran (DispatchRunnable3 kinds 7, 8). */
    @JvmField
    var fragment: Any? = null

    @JvmField
    var pendingTask: PendingTask? = null

    @JvmField
    var finished = false

    constructor()

    constructor(owner: Any?, kind: Int) {
        this.owner = owner
        this.kind = kind
    }

    /**
     * The results a headless fragment ([DelegateFragment], [DispatcherHolder2]) forwards; nothing in the tree waits on
     * them, so they are dropped.
     */
    fun onActivityResult(requestCode: Int) {}

    fun onDestroy() {}

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>?, grantResults: IntArray?) {}

    fun onResume() {}
}
