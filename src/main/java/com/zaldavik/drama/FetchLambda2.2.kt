package com.zaldavik.drama

class FetchLambda2(private val query: String) {
    suspend fun invoke(): Any? {
        val repo = RepositoryLocator.getRepository()
        return repo.findFirst(query)
    }
}
