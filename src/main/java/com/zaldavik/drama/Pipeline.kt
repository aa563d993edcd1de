/*
 * Runs a subject through interceptors grouped under ordered phases. addInterceptor stores each
 * block on its phase and then either extends or drops a flattened cache. execute rebuilds a null
 * cache from the phases, marks it as used and hands it to a runner.
 */
package com.zaldavik.drama

import java.util.ArrayList
import kotlin.coroutines.coroutineContext

public abstract class Pipeline<TSubject : Any, TContext : Any>(vararg phases: PhaseName) {

    init {
        PipelineAttributes()
    }

    /**
     * Entries are bare names or, after getPhaseEntry, PhaseRegistrations holding interceptors;
     * list order sets the order of the flattened cache.
     */
    public val phases = mutableListOf<Any>(*phases)

    /**
     * Flattened interceptors of all phases; null means execute must rebuild it.
     */
    @Volatile
    private var interceptors: List<Any>? = null

    /**
     * Set once execute uses the cache; while set, addInterceptor drops the cache instead of
     * appending to it.
     */
    public var interceptorsCached: Boolean = false

    /**
     * Total interceptors added across all phases; execute uses it to choose between an empty,
     * single-phase or combined cache.
     */
    public var interceptorCount = 0

    /**
     * Phase whose own list is the cache itself, so appending to one appends to both.
     */
    public var lastPhase: PhaseName? = null

    public fun indexOfPhase(phase: PhaseName): Int =
        phases.indexOfFirst { it === phase || (it is PhaseRegistration<*, *> && it.phase === phase) }

    public fun hasPhase(phase: PhaseName): Boolean =
        phases.any { it === phase || (it is PhaseRegistration<*, *> && it.phase === phase) }

    /**
     * Matches by identity; a bare name is swapped in place for a DEFAULT registration so later
     * lookups return that same object.
     */
    public fun getPhaseEntry(phase: PhaseName): PhaseRegistration<TSubject, TContext>? {
        for (i in phases.indices) {
            val element = phases[i]
            when {
                element === phase -> {
                    return PhaseRegistration<TSubject, TContext>(phase, PhaseRelation.DEFAULT).also {
                        phases[i] = it
                    }
                }
                element is PhaseRegistration<*, *> -> {
                    if (element.phase === phase) {
                        @Suppress("UNCHECKED_CAST")
                        return element as PhaseRegistration<TSubject, TContext>
                    }
                }
            }
        }
        return null
    }

    /**
     * The fast path below needs an existing, mutable cache that execute has not yet used.
     */
    public fun addInterceptor(
        phase: PhaseName,
        block: suspend PipelineBase.(TSubject) -> Unit
    ) {
        val registration = getPhaseEntry(phase)
            ?: throw PipelineException("Phase $phase was not registered for this pipeline")

        val cache = interceptors
        if (phases.isNotEmpty() &&
            cache != null &&
            !interceptorsCached &&
            cache is MutableList<*>
        ) {
            @Suppress("UNCHECKED_CAST")
            val typedCache = cache as MutableList<Any>

            when {
                // The cache is this phase's own list, so one add updates both.
                lastPhase == phase -> {
                    typedCache.add(block)
                    interceptorCount++
                    return
                }
                // Last-phase interceptors end the cache, so appending keeps phase order: [a1, b1]
                // with B last becomes [a1, b1, b2].
                phase == phases.last() || indexOfPhase(phase) == phases.lastIndex -> {
                    val entry = getPhaseEntry(phase)!!
                    if (entry.shared) {
                        entry.interceptors = entry.interceptors.toMutableList()
                        entry.shared = false
                    }
                    entry.interceptors.add(block)
                    typedCache.add(block)
                    interceptorCount++
                    return
                }
            }
        }

        // Copy-on-write: a list that execute took as its cache is copied before this phase changes
        // it.
        if (registration.shared) {
            registration.interceptors = registration.interceptors.toMutableList()
            registration.shared = false
        }
        registration.interceptors.add(block)
        // A null cache makes the next execute rebuild from all phases, placing the new block in
        // phase order.
        interceptorCount++
        interceptors = null
        interceptorsCached = false
        lastPhase = null
    }

    public abstract fun shouldSkipInterceptors(): Boolean

    /**
     * ContinuationStack runs the cache unless SfgSettings.sfgDisabled or shouldSkipInterceptors
     * holds; in that case DirectPipelineContext runs it with the caller's coroutine context.
     */
    public suspend fun execute(context: TContext, subject: TSubject): TSubject {
        val cs = coroutineContext

        if (interceptors == null) {
            val cnt = interceptorCount
            val ps = phases
            when {
                cnt == 0 -> {
                    interceptors = emptyList()
                    interceptorsCached = false
                    lastPhase = null
                }
                cnt == 1 -> {
                    // A single interceptor: reuse the list of the only phase that has one
                    val single = ps.lastIndex.let { last ->
                        var found: PhaseRegistration<TSubject, TContext>? = null
                        for (idx in ps.indices) {
                            val e = ps[idx] as? PhaseRegistration<TSubject, TContext>
                            if (e != null && e.interceptors.isNotEmpty()) {
                                found = e
                                break
                            }
                            if (idx == last) break
                        }
                        found
                    }
                    // Reusing the phase's list avoids a copy; marking it shared makes
                    // addInterceptor copy the list before changing it.
                    if (single != null) {
                        val ints = single.interceptors
                        single.shared = true
                        interceptors = ints
                        interceptorsCached = false
                        lastPhase = single.phase
                    } else {
                        val combined = ArrayList<Any>()
                        for (i in ps) {
                            val e = i as? PhaseRegistration<TSubject, TContext> ?: continue
                            val src = e.interceptors
                            combined.ensureCapacity(combined.size + src.size)
                            for (j in src.indices) combined.add(src[j])
                        }
                        interceptors = combined
                        interceptorsCached = false
                        lastPhase = null
                    }
                }
                else -> {
                    // Concatenates registrations in phase order, skipping bare names: A [a1, a2]
                    // and B [b1] give [a1, a2, b1].
                    val combined = ArrayList<Any>()
                    for (i in ps) {
                        val e = i as? PhaseRegistration<TSubject, TContext> ?: continue
                        val src = e.interceptors
                        combined.ensureCapacity(combined.size + src.size)
                        for (j in src.indices) combined.add(src[j])
                    }
                    interceptors = combined
                    interceptorsCached = false
                    lastPhase = null
                }
            }
        }
        // Marks the cache as handed out, so later adds drop it rather than append in place.
        interceptorsCached = true
        @Suppress("UNCHECKED_CAST")
        val then = interceptors as List<suspend (PipelineBase, Any?) -> Any>

        val skip = shouldSkipInterceptors()

        return (if (!SfgSettings.sfgDisabled && !skip)
            ContinuationStack(subject, context, then)
        else
            DirectPipelineContext(context, then, subject, cs)).start(subject) as TSubject
    }
}
