package com.zaldavik.drama

import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** The running precache jobs of the Media3 player, one per episode URL, and the URLs still being written. */
class PrecacheRegistry {
    @JvmField
    val jobs: ConcurrentHashMap<String, Job> = ConcurrentHashMap()

    @JvmField
    val pool: MutableSet<String> = Collections.synchronizedSet(HashSet())

    companion object {
        /** How much of an upcoming episode is written to the cache ahead of playing it. */
        private const val PRECACHE_BYTES = 1024L * 1024L

        /** Starts writing the start of the episode to the cache, unless it is already on its way. */
        @JvmStatic
        fun preload(registry: PrecacheRegistry, data: ExpirableResource) {
            val url = data.url ?: return
            if (!registry.pool.add(url)) return
            val job = CoroutineScope(Dispatchers.IO).launch {
                CachePrefetchTask(url, PRECACHE_BYTES, url, registry).run()
            }
            registry.jobs[url] = job
            job.invokeOnCompletion { registry.jobs.remove(url, job) }
        }
    }
}
