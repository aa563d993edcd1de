package com.zaldavik.drama

/** The home screen's item cache, as ProviderFactory kind 11 makes it (its callers use nothing of it yet). */
class HomeItemCache
