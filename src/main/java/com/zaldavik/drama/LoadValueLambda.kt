package com.zaldavik.drama

class LoadValueLambda(val key: String?) {
    suspend operator fun invoke(): String? {
        return DramaUtils.getRepository().findFirst(key)
    }
}
