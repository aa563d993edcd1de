package com.zaldavik.drama

/**
 * The install's attribution as DuplicateLogStore.persistAttributes stores it: its type and campaign, and whether the
 * event of its kind was sent once. The file name and keys are hidden values.
 */
object DescriptorHolder : BaseConfig(StringDecoder.xorDecode(byteArrayOf(), ReferrerKeys.bytes)) {
    @JvmField
    val typePref = StringPreference(this, StringDecoder.xorDecode(byteArrayOf(), ReferrerKeys.bytes))

    @JvmField
    val valuePref = StringPreference(this, StringDecoder.xorDecode(byteArrayOf(), ReferrerKeys.bytes))

    @JvmField
    val itemsProperty = PreferenceProperty(StringDecoder.xorDecode(byteArrayOf(), ReferrerKeys.bytes), 0)
}
