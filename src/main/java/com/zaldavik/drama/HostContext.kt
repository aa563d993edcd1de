package com.zaldavik.drama

import android.content.Context

/** The app's context as the ad networks, the trace helper and the start code receive it. */
typealias HostContext = Context
