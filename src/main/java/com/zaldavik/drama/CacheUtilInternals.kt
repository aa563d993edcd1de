// CacheUtil's per-slot defaults (handlersById) and the body of applyConfigToItems after its first line, moved here
// unchanged, out of the build: nothing in the app ever fills CacheUtil.pendingItems or handlersById, so the loop never
// runs; it names TriggerRecord, a class the tree has nowhere, and ItemMeta/IntervalConfig members they don't have.
package com.zaldavik.drama

object CacheUtilInternals {
    fun applyConfigToItems(config: NotifyConfig2?) {
    val handlersById = LinkedHashMap<Int, TriggerRecord>()
        val intervals = config?.intervals ?: emptyList()
        for (item in pendingItems) {
            val handler = handlersById[item.key] ?: continue
            val intervalConfig = intervals.firstOrNull { it.id == item.key }
            val notifyType = intervalConfig?.startTime ?: handler.startTime
            val notifyCount = intervalConfig?.upperLimit?.coerceAtLeast(0) ?: handler.upperLimit
            val notifyTitle = intervalConfig?.endTime?.takeIf { it.isNotBlank() } ?: handler.label
            val notifyMessage = intervalConfig?.message?.takeIf { it.isNotBlank() } ?: handler.key
            val flag = intervalConfig?.enabled
            // The flag may arrive as a number, a string or a boolean.
            val showSlot = if (flag != null && flag.isJsonPrimitive) {
                when {
                    flag.asJsonPrimitive.isNumber -> if (flag.asInt == 1) 1 else 0
                    flag.asJsonPrimitive.isString ->
                        if (flag.asString == StringDecoder.xorDecode(ByteArray(0), MessageKeys.key)) 1 else 0
                    flag.asJsonPrimitive.isBoolean -> if (flag.asBoolean) 1 else 0
                    else -> handler.enabledFlag
                }
            } else {
                handler.enabledFlag
            }

            item.value = notifyType
            item.count = notifyCount.coerceAtLeast(0)
            item.lastMessage = StringHelper.parseInt(notifyTitle)
            item.lastTitle = StringHelper.parseInt(notifyMessage)
            item.sentCount = if (showSlot == 1) 1 else 0
        }
    }
}
