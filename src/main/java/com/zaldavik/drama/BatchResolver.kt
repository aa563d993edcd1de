package com.zaldavik.drama

/** Draws the recommended drama of a batch for a [SeedSampler] ([SeedSampler.requestBatch]). */
object BatchResolver {
    /**
     * Up to [seed] draws through [pick] (from the feed's first page while nothing was requested yet, [requested] being
     * the journal of requested ids); the first drama not in the journal. [tag] and [sizes] are the sampler's log tag
     * and size journal, both hidden values, not read here.
     */
    @JvmStatic
    suspend fun resolve(
        sampler: SeedSampler,
        tag: String,
        requested: String,
        seed: () -> Int,
        sizes: String,
        pick: suspend (SeedSampler, Boolean) -> DramaSummary?,
    ): DramaSummary? {
        val journal = sampler.splitNonBlank(requested)
        repeat(seed().coerceAtLeast(1)) {
            val drama = pick(sampler, journal.isEmpty()) ?: return null
            if (drama.sourceId !in journal) return drama
        }
        return null
    }
}
