package com.zaldavik.drama

class RemoteCallJob(private val query: String) {

    suspend fun execute(): Any? {
        val repository = AppContextProvider.getRepository()
        return repository.findFirst(query)
    }
}
