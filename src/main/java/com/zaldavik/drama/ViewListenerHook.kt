package com.zaldavik.drama

/** Marks the replacing of a view's click listener by reflection (crash-guard key). */
object ViewListenerHook
