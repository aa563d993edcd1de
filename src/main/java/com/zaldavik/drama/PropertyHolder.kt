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

}
