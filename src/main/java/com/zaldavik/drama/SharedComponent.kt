package com.zaldavik.drama

/** A shared component, as ProviderFactory kind 17 makes it (its callers use nothing of it yet). */
class SharedComponent
