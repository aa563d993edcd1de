package com.zaldavik.drama

import android.os.IInterface

/** The store's install-referrer service, reached through its binder. */
interface InstallReferrerAgent : IInterface
