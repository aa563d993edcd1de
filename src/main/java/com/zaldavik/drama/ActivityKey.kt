/*
 * Holds an activity with an optional tag as a key that compares by value: two keys are equal when
 * their activity, tag and extras are equal, and extras is always the empty map, so it never tells
 * keys apart.
 */
package com.zaldavik.drama

import android.app.Activity

class ActivityKey(val activity: Activity, val tag: String?) {
    val extras: Map<String, Any?> = emptyMap()

    override fun equals(other: Any?): Boolean {
        return this === other || (other is ActivityKey && activity == other.activity && tag == other.tag && extras == other.extras)
    }

    /**
     * Folds activity and tag with multiplier 31 and passes the running value through
     * hashCombineMap for extras. It then adds the hash of false, so keys equal under equals get
     * equal hashes.
     */
    override fun hashCode(): Int {
        // 961 = 31 * 31: the always-null slot adds nothing
        var result = activity.hashCode() * 961
        result = (result + (tag?.hashCode() ?: 0)) * 31
        result = extras.hashCombineMap(result, 31)
        return false.hashCode() + result
    }

    override fun toString(): String {
        return buildString {
            append(ByteArray(0).xorDecode(ByteKeyHolder.key)).append(activity)
            append(ByteArray(0).xorDecode(ByteKeyHolder.key)).append(null as Any?)
            append(ByteArray(0).xorDecode(ByteKeyHolder.key)).append(tag)
            append(ByteArray(0).xorDecode(ByteKeyHolder.key)).append(extras)
            append(ByteArray(0).xorDecode(ByteKeyHolder.key)).append(false)
            append(")")
        }
    }

}
