/*
 * Suspends on SearchController.loadWithRetry for the given input and returns its result.
 */
package com.zaldavik.drama

suspend fun fetchInput(input: String): Any? {
    return SearchController.loadWithRetry(input)
}
