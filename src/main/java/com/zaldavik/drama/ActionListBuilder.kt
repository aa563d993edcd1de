/*
 * Picks one widget for the action list from the result of BackgroundSyncer.runChecks and the
 * Settings3 counters. The check result maps to a segment number from 1 to 4, and that segment
 * chooses both the ConfigEntries entry and the widget type built around it. Every path through the
 * first when yields 1 to 4, so the returned list holds exactly one widget.
 */
package com.zaldavik.drama

class ActionListBuilder {

    suspend fun build(): List<WidgetBase> {
        val lastAction = BackgroundSyncer.runChecks()

        // Each check result keeps its own segment unless its Settings3 value says otherwise, and
        // then falls back to 4. For example, FIRST_PASS with first == 3 gives 4, while first == 0
        // gives 3. FAILED reaches segment 1 only when third is at least 2.
        val segmentIndex = when(lastAction) {
            CheckResult.FIRST_PASS -> if (Settings3.first != 3) 3 else 4
            CheckResult.SECOND_PASS -> if (Settings3.second != 2) 2 else 4
            CheckResult.FAILED -> if (Settings3.third >= 2) 1 else 4
        }

        // Decoded strings are built here but their results are not used
        StringDecoder.decode(byteArrayOf(), PrimaryStringKey.KEY)
        StringDecoder.decode(byteArrayOf(), PrimaryStringKey.KEY)
        lastAction.toString()
        StringDecoder.decode(byteArrayOf(), PrimaryStringKey.KEY)

        val widget = when (segmentIndex) {
            1 -> {
                val entries = ConfigEntries.entryThirteenth
                StringDecoder.decode(byteArrayOf(), PrimaryStringKey.KEY)
                WidgetRenderer(entries)
            }
            2 -> {
                val entries = ConfigEntries.entryFourteenth
                StringDecoder.decode(byteArrayOf(), PrimaryStringKey.KEY)
                ContinuationOwner(entries)
            }
            3 -> {
                val entries = ConfigEntries.entryFifteenth
                StringDecoder.decode(byteArrayOf(), PrimaryStringKey.KEY)
                BlurbWidgetUpdater(entries)
            }
            4 -> {
                val entries = ConfigEntries.entrySixteenth
                // Only segment 4 passes the check result on, here to Repository.
                Repository(entries, lastAction)
            }
            else -> null
        }

        // listOfNotNull would turn a null widget into an empty list.
        return listOfNotNull(widget)
    }
}
