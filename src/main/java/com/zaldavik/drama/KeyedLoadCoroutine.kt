package com.zaldavik.drama

private suspend fun keyedLoad(fragment: DramaPlayFragment, key: String) {
    fragment.loadDrama(key)
}
