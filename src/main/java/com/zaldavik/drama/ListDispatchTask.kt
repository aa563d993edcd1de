package com.zaldavik.drama

internal object ListDispatchTask {

    suspend fun run(items: List<Any>): Any? {
        val repo = DramaUtils.getRepository()
        return repo.deleteBatch(items)
    }
}
