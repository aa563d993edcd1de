package com.zaldavik.drama

/** The log of the notification-permission prompt's answer (EventDispatcher2); its lines are hidden strings. */
object Log2
