package com.zaldavik.drama

/** The native ad an AppLovin native-ad task runs for (ActionDispatcher4 kind 5). */
class NativeAdHandler
