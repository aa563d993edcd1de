package com.zaldavik.drama

// 将事件发送到 AppEventHub 的共享流
suspend fun emitEvent(
    event: RequestParams
) = AppEventHub.eventFlow.emit(event)
