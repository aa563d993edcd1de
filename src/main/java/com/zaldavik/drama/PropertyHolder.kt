package com.zaldavik.drama

object PropertyHolder : BaseConfig(StringDecoder.xorDecode(byteArrayOf(), ByteConstantsB.key)) {

    // 委托持有者
    private val delegate = BaseConfig.mutableEntry(ByteConstantsB.decode(byteArrayOf()))

    // 以下用于定义可变属性
    @Suppress("unused")
    private val preferenceA = PreferenceProperty(ByteConstantsB.decode(byteArrayOf()), 1)

    @Suppress("unused")
    private val preferenceB = PreferenceProperty(ByteConstantsB.decode(byteArrayOf()), 1)

    @Suppress("unused")
    private val preferenceC = PreferenceProperty(ByteConstantsB.decode(byteArrayOf()), 1)

    @Suppress("unused")
    private val preferenceD = PreferenceProperty(ByteConstantsB.decode(byteArrayOf()), 1)

    @Suppress("unused")
    private val preferenceE = PreferenceProperty(ByteConstantsB.decode(byteArrayOf()), 1)

    // 以下用于定义只读属性
    private val callbackA = BaseConfig.entry(ByteConstantsB.decode(byteArrayOf()))

    private val callbackB = BaseConfig.entry(ByteConstantsB.decode(byteArrayOf()))

    private val callbackC = BaseConfig.entry(ByteConstantsB.decode(byteArrayOf()))

    private val callbackD = ObjectPreference(
        ByteConstantsB.decode(byteArrayOf()),
        run {
            // 解码结果未被使用
            StringDecoder.xorDecode(byteArrayOf(), SecondaryKeyBytes.key)
            FilterPredicate2(3)
        }
    )

    private val callbackE = BaseConfig.entry(ByteConstantsB.decode(byteArrayOf()))

    private val callbackF = ObjectPreference(
        ByteConstantsB.decode(byteArrayOf()),
        run {
            // 解码结果未被使用
            StringDecoder.xorDecode(byteArrayOf(), SecondaryKeyBytes.key)
            FilterPredicate2(3)
        }
    )

    fun getPrimaryPanel(): SourceAdapter = callbackC.getValue(this) as SourceAdapter

    fun getSecondaryPanel(): PanelInfo = callbackF.getValue(this) as PanelInfo

    fun getHeaderPanel(): PanelInfo = callbackD.getValue(this) as PanelInfo

    /** The same two stores under the names the notification counters use (ItemMeta.recordNotification). */
    val textData: SourceAdapter get() = getPrimaryPanel()

    val headerData: PanelInfo get() = getHeaderPanel()

    /**
     * The last notification time of each kind ([CacheUtil.readStoredTimestamp]): three of the five long
     * preferences, in the order CacheUtil names them (their keys are hidden, so which is which is not known).
     */
    var minInactivityGapMs: Long
        get() = preferences().getLong2(preferenceA.key)
        set(value) = preferences().putLong2(preferenceA.key, value)

    var lastFcmProcessedTimeMs: Long
        get() = preferences().getLong2(preferenceB.key)
        set(value) = preferences().putLong2(preferenceB.key, value)

    var checkpointBroadcastSentAt: Long
        get() = preferences().getLong2(preferenceC.key)
        set(value) = preferences().putLong2(preferenceC.key, value)

    /** The store of the notification settings ([CacheUtil.loadConfig]) and the preference that holds their JSON. */
    val baseConfig: PreferenceStore3 get() = preferences()

    val configJsonPreference = StringPreference(this, ByteConstantsB.decode(byteArrayOf()))

    /** The slots' last notification times ([ItemMeta.getLastNotifyTime]), as a [ManagedDeviceConfig]. */
    @JvmField
    val storeDelegate = ObjectPreference(ByteConstantsB.decode(byteArrayOf())) { ManagedDeviceConfig(SourceAdapter(it as EventWrapper)) }

}
