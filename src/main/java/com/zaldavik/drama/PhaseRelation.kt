package com.zaldavik.drama

/**
 * Where a phase stands among a pipeline's phases: a phase registered by name alone takes
 * [DEFAULT]; a phase a plugin inserts before or after another one takes [BeforeRelation] or
 * [AfterPhaseRelation].
 */
open class PhaseRelation {
    companion object {
        @JvmField
        val DEFAULT = PhaseRelation()
    }
}

/** The phase was inserted right before another phase. */
class BeforeRelation : PhaseRelation()

/** The phase was inserted after another phase. */
class AfterPhaseRelation : PhaseRelation()
