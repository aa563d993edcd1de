package com.zaldavik.drama

/** The home screen's action handler, as ProviderFactory kind 13 makes it (its callers use nothing of it yet). */
class HomeActionHandler
