package com.zaldavik.drama

/** The data of the current app-events session (SdkState2.sessionInfo): its id. */
class SessionData(@JvmField val sessionId: Any?)
