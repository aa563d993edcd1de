package com.zaldavik.drama

/** Candidates held back while the screen was off, kept to be offered again later. */
class PendingBatch(@JvmField val candidates: List<AdCandidate>)
