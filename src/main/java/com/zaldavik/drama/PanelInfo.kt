package com.zaldavik.drama

/**
 * The counts kept under one namespace ([store]): [PropertyHolder]'s counts per counter key (how many
 * times a slot was used on the current day; [Mapper.checkFrequency], ItemMeta.recordNotification).
 * Built from the namespaced store by [FilterPredicate2] case 3.
 */
class PanelInfo(@JvmField val store: EventWrapper) {
    fun getInt(key: String): Int = store.getInt2(key)

    fun setInt(key: String, value: Int) = store.putInt2(value, key)

    fun get(key: String): Int = getInt(key)

    fun put(key: String, value: Int) = setInt(key, value)
}
