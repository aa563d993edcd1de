package com.zaldavik.drama

/** The merge [ResumableStateMachine] resumes: the elements of its input list, one by one, into a new list. */
object JsonScanner {
    @JvmStatic
    suspend fun invokeSuspend(receiver: Any?, inputList: List<*>?): List<*> {
        val mergedList = inputList.orEmpty()
        val outputList = ArrayList<Any?>(mergedList.size)
        val iterator = mergedList.iterator()
        while (iterator.hasNext()) {
            val element = iterator.next()
            outputList.add(element)
        }
        return outputList
    }
}
