/*
 * Runs the view model's fetchItems inside the calling coroutine, suspending until it finishes.
 */
package com.zaldavik.drama

suspend fun ContentViewModel.runTask(){
    fetchItems()
}
