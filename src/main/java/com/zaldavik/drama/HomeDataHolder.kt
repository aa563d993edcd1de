package com.zaldavik.drama

/** The home screen's data holder, as ProviderFactory kind 10 makes it (its callers use nothing of it yet). */
class HomeDataHolder
