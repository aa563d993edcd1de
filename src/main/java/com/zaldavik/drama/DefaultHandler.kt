package com.zaldavik.drama

import android.os.Handler
import android.os.Looper

/** The services' handler on the main thread. */
class DefaultHandler : Handler(Looper.getMainLooper())
