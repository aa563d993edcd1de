package com.zaldavik.drama

/** A settings part whose times are read by key ([storage]): PropertyHolder.storeDelegate's, read by ItemMeta.getLastNotifyTime. */
class ManagedDeviceConfig(@JvmField val storage: SourceAdapter)
