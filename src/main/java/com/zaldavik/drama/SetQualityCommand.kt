package com.zaldavik.drama

/** Command to the Media3 drama player: limit the video to [quality] (Auto lifts the limit). */
class SetQualityCommand(@JvmField val quality: Resolution2) : BaseAction()
