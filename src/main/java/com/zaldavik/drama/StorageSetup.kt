package com.zaldavik.drama

/** The ad network adapters handed to the mediation, in order. */
class StorageSetup(@JvmField val adapters: List<AdAdapter>)
