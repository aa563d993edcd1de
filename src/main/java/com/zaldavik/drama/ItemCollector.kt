package com.zaldavik.drama

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * 映射Flow结果到新的数据结构
 * 逻辑
 * 1. 收到的列表不为 null 时
 *   - 新建容量与源列表相同的 ArrayList
 *   - 每个元素按 type 取前缀，与 title 拼成 "前缀-title"，连同 pages、width、height 构造 LayoutSpec
 *   - 将结果列表写入 output
 * 2. 收到 null 时，output 写入 null
 * @param output 接收转换结果
 */
class ItemCollector(
    private val output: Ref.ObjectRef<List<LayoutSpec>?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val source = value as List<JsonDataModel>?
        output.element = if (source == null) null else {
            ArrayList<LayoutSpec>(source.size).apply {
                for (item in source) {
                    val key = when (item.id) {
                        1 -> StringCipher.decode(byteArrayOf(), ByteKeys.key)
                        2 -> StringCipher.decode(byteArrayOf(), ByteKeys.key)
                        3 -> StringCipher.decode(byteArrayOf(), ByteKeys.key)
                        else -> StringCipher.decode(byteArrayOf(), ByteKeys.key)
                    }
                    add(LayoutSpec("$key-${item.title}", item.pages, item.width, item.height))
                }
            }
        }
    }
}
