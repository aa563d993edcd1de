package com.zaldavik.drama

/** Command to the Media3 drama player: play at [speed]. */
class SetSpeedCommand(@JvmField val speed: Float) : BaseAction()
