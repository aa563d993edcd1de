package com.zaldavik.drama

import android.os.Binder

/** The binder the store's install-referrer service answers through. */
abstract class InstallReferrerCallback : Binder()
