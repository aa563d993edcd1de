/*
 * Looks up the first repository entry matching the given id.
 */
package com.zaldavik.drama

internal suspend inline fun ServiceCallLambda(id: String): Any? {
    return AppContextProvider.getRepository().findFirst(id)
}
