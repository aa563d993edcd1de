/*
 * Runs a status update for a Choleeris owner: it first updates the database status, then notifies
 * the view-model state change, with the same pair.
 */
package com.zaldavik.drama

import zalrono.sticrea.bolbonus.compitio.furnit.Choleeris

class StatusUpdateJob(
    private val owner: Choleeris,
    private val viewModel: DramaSummary,
    private val database: ShortPlay2
) {
    suspend fun run() {
        owner.updateDatabaseStatus(viewModel, database)
        owner.notifyViewModelStateChanged(viewModel, database)
    }
}
