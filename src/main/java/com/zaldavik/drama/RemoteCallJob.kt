package com.zaldavik.drama

class RemoteCallJob(private val query: String) {

    /** The stored drama of the id, for callers that want it typed. */
    suspend fun run(): DramaSummary? = execute() as DramaSummary?

    suspend fun execute(): Any? {
        val repository = AppContextProvider.getRepository()
        return repository.findFirst(query)
    }
}
