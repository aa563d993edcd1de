package com.zaldavik.drama

/** The home screen's state keeper, as ProviderFactory kind 12 makes it (its callers use nothing of it yet). */
class HomeStateKeeper
