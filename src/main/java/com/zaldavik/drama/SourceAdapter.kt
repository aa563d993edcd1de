package com.zaldavik.drama

/**
 * The times kept under one namespace ([store]): [PropertyHolder]'s last-check times per counter key
 * (the day a daily counter last counted in; [Mapper.checkFrequency], ItemMeta.recordNotification).
 * Built from the namespaced store by [ActionDispatcher] case 24.
 */
class SourceAdapter(@JvmField val store: EventWrapper) {
    fun getLong(key: String): Long = store.getLong2(key)

    fun setLong(value: Long, key: String) = store.putLong2(key, value)

    fun put(value: Long, key: String) = setLong(value, key)
}
