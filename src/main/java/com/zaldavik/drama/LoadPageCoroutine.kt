/*
 * Posts a query for the request id as text at options.index, returning the raw map.
 */
package com.zaldavik.drama

suspend fun loadPageCoroutine(
    pageStore: PageRefresher,
    request: ShortPlay2,
    options: ShortPlayInfo,
): HashMap<*, *> {
    return pageStore.postQuery("${request.id}", options.index, 1)
}
