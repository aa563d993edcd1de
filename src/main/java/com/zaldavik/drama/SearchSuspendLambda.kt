/*
 * Static entry point that forwards a search keyword to the view model's content load.
 */
package com.zaldavik.drama

object SearchSuspendLambda {
    @JvmStatic
    suspend fun searchContent(owner: ContentViewModel2, keyword: String) {
        owner.loadContent(keyword)
    }
}
