package com.zaldavik.drama

/**
 * What EntryDao's kind 7 holds in its secondary slot: the SDK configuration whose app id the lazy
 * PayloadHolder is built from (LazyInitializer kind 2 reads it as the SdkConfig).
 */
interface PayloadOwner
