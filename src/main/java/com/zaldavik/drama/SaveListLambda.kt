/*
 * Forwards both arguments unchanged to CoroutineHub.launchTask; nothing else happens here.
 */
package com.zaldavik.drama

internal fun saveList(repository: TriggerType2, list: List<DramaSummary>) {
    CoroutineHub.launchTask(repository, list)
}
