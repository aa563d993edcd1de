package com.zaldavik.drama

import java.lang.ref.WeakReference

/**
 * A call's hold on a connection, weak so that a call dropped without closing its response can be
 * found; [callStackTrace] tells where such a call was started.
 */
class CallReference(referent: ReferencedObject, @JvmField val callStackTrace: Any?) : WeakReference<ReferencedObject>(referent)
