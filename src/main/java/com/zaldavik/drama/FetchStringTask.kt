/*
 * Returns the app repository's first match for path, typed only as Any?.
 */
package com.zaldavik.drama

suspend fun fetchString(path: String): Any? {
    val repo = AppContextProvider.getRepository()
    return repo.findFirst(path)
}
