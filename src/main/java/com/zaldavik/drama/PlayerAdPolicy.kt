/*
 * Picks one of two configured modes from AppContextProvider.checkStatus() and answers ad-slot
 * questions from it. The many boolean and getter aliases all compare that resolved mode with
 * COMPACT, EXPANDED or PANEL. getItems and getLayoutResId map EXPANDED to the first style list and
 * layout, PANEL to the second, and any other mode to an empty list or null. The mode is read again
 * on every call, so two calls can give different answers if the status changes between them.
 */
package com.zaldavik.drama

class PlayerAdPolicy(
    val firstMode: ClientConfig2,
    val secondMode: ClientConfig2,
) {
    val defaultStyle = ItemStyles.iconStyle
    /**
     * getItems wraps firstItems for EXPANDED mode and secondItems for PANEL mode.
     */
    val firstItems = listOf(ItemStyles.radioStyle)
    val secondItems = listOf(ItemStyles.pagerStyle, ItemStyles.tabStyle)

    // The callers read the slot style and the resolved mode under these names
    val adConfig get() = defaultStyle
    val placement get() = defaultStyle
    val state get() = defaultStyle
    fun evaluate() = resolveMode()

    // One shape for every player: the in-player native ad is on in any mode but COMPACT; the guide
    // over it and its click-through belong to the EXPANDED mode
    fun isEnabled() = resolveMode() != ClientConfig2.COMPACT
    val isAdEnabled get() = isEnabled()
    fun isOverAd() = isExpandable()
    val isAlternate get() = isExpandable()
    fun isNativeEnabled() = isExpandable()
    fun supportsClick() = isExpandable()

    /** The mode whose ad slots ([getItems]) the player fills; null when it has none. */
    fun getActiveConfig(): ClientConfig2? = resolveMode().takeIf { hasPanel() }
    fun nativeAdSettings() = getActiveConfig()

    init {
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlayerAdPolicy) return false
        return firstMode == other.firstMode &&
                secondMode == other.secondMode &&
                defaultStyle == other.defaultStyle &&
                firstItems == other.firstItems &&
                secondItems == other.secondItems
    }

    override fun hashCode(): Int {
        // Folds with a multiplier of 31 over the fields that equals compares, so equal instances
        // hash alike; the constant false term adds the same amount to every instance.
        var result = firstMode.hashCode() * 31
        result = (secondMode.hashCode() + result) * 31
        result = (false.hashCode() + result) * 31
        result = (defaultStyle.hashCode() + result) * 31
        result = (firstItems.hashCode() + result) * 31
        return secondItems.hashCode() + result
    }

    override fun toString(): String {
        return StringBuilder()
            .append(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)).append(firstMode)
            .append(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)).append(secondMode)
            .append(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)).append(false)
            .append(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)).append(defaultStyle)
            .append(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)).append(firstItems)
            .append(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)).append(secondItems)
            .append(')')
            .toString()
    }

    fun resolveMode(): ClientConfig2 {
        // A true status selects firstMode and a false status selects secondMode; nothing is
        // cached.
        return if (AppContextProvider.checkStatus()) firstMode else secondMode
    }

    fun isCompact() = resolveMode() == ClientConfig2.COMPACT

    /**
     * True only for EXPANDED or PANEL, the two modes that have slot items and a layout.
     */
    fun hasPanel() = resolveMode() == ClientConfig2.EXPANDED
            || resolveMode() == ClientConfig2.PANEL

    /**
     * Example: with checkStatus() true and firstMode EXPANDED, the result is one Token wrapping
     * radioStyle; with PANEL it is two Tokens, pagerStyle then tabStyle.
     */
    fun getItems(): List<Token> = when (resolveMode()) {
        ClientConfig2.EXPANDED -> firstItems.map { Token(it) }
        ClientConfig2.PANEL -> secondItems.map { Token(it) }
        else -> emptyList()
    }

    fun isExpandable() = resolveMode() == ClientConfig2.EXPANDED

    /**
     * Null for COMPACT and any other mode without a panel, the same cases in which getActiveConfig
     * returns null.
     */
    fun getLayoutResId(): Int? = when (resolveMode()) {
        ClientConfig2.EXPANDED -> R.layout.conceptio
        ClientConfig2.PANEL -> R.layout.entergre
        else -> null
    }
}
