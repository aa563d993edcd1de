package com.zaldavik.drama

/**
 * A phase of a [Pipeline] with the interceptors added to it. While [shared] is set, [interceptors]
 * is also the pipeline's cached list, so the pipeline copies it before adding to it.
 */
open class PhaseRegistration<TSubject : Any, TContext : Any>(
    @JvmField val phase: PhaseName,
    @JvmField val relation: PhaseRelation,
) {
    @JvmField
    var interceptors: MutableList<Any> = ArrayList()

    @JvmField
    var shared: Boolean = false
}

/** A phase that a plugin inserts before or after another one, with its [relation]. */
class PhaseEntry(phase: PhaseName, relation: PhaseRelation) : PhaseRegistration<Any, Any>(phase, relation)
