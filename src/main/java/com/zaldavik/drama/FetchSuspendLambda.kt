/*
 * Gives a suspending shortcut that returns the repository's findFirst result for a query.
 */
package com.zaldavik.drama

suspend fun fetchFirst(query: String) = AppContextProvider.repository.findFirst(query)
