/*
 * Fetches items on the IO dispatcher and posts them to loader's state with a false flag.
 */
package com.zaldavik.drama

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadItemsCoroutine(loader: StateViewModel2) {
    val resultItems = withContext(Dispatchers.IO) {fetchItems(2)}
    loader.state.postValue(TaggedValue2(resultItems, false))
}
