package com.zaldavik.drama

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * 同步协程函数
 *
 * source 为空时返回 null；否则按 sourceType 筛选出两组 vid 并行同步，
 * 两个作业都结束后，用全部 sourceId 调用 repository.sortedCopyAsync 并返回其结果。
 */
suspend fun CoroutineScope.syncCoroutine(
    source: List<DramaSummary>,          // 待处理的短剧列表
    repository: DramaPlayerFragment5
): Any? {
    // 当source有数据时
    if (source.isNotEmpty()) {
        val keysList: List<String> = source.map { it.sourceId }
        StringCipher.decode(byteArrayOf(), ByteKeys.key)
        repository.tag
        StringCipher.decode(byteArrayOf(), ByteKeys.key)
        keysList.toString()

        // 按 sourceType 筛选，分别得到 Long 形式和 Int 形式的 vid 列表
        val longVids =
            source.filter { it.sourceType == StringCipher.decode(byteArrayOf(), ByteKeys.key) }.map { item -> item.vid }
        val intVids =
            source.filter { it.sourceType == StringCipher.decode(byteArrayOf(), ByteKeys.key) }.map { item -> item.vid.toInt() }

        // 使用 async 启动两个异步作业
        val longTask = async {
            repository.syncByLongIds(longVids)
        }
        val intTask = async {
            repository.syncByIntIds(intVids)
        }

        // 等待两个异步作业结束
        longTask.await()
        intTask.await()
        return repository.sortedCopyAsync(keysList)
    }
    return null
}
