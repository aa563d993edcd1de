package com.zaldavik.drama

/** Command to the Media3 drama player: seek to [position] (ms). */
class ProgressEvent(@JvmField val position: Long) : BaseAction()
