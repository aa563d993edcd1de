package com.zaldavik.drama

/** Where a phase stands among a pipeline's phases; a phase registered by name alone takes [DEFAULT]. */
enum class PhaseRelation {
    DEFAULT,
}
