/*
 * Runs FetchLambda on the IO dispatcher, casts its result to Boolean?, and passes it to
 * ScenePickerDialog.updateTabSelection, with null counted as false.
 */
package com.zaldavik.drama

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BackgroundCheckCoroutine(private val owner: ScenePickerDialog,
                               private val input: String) {
    suspend fun run() {
        val result = withContext(Dispatchers.IO) {
                FetchLambda(input).invoke(this)
        } as Boolean?
        ScenePickerDialog.updateTabSelection(owner, result ?: false)
    }
}
