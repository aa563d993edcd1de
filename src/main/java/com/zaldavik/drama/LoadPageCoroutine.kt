package com.zaldavik.drama

suspend fun loadPageCoroutine(
    pageStore: PageRefresher,
    request: ShortPlay2,
    options: ShortPlayInfo,
): Any? {
    return pageStore.postQuery("${request.id}", options.index, 1)
}
