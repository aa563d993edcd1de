package com.zaldavik.drama

/** Command to the Media3 drama player: pause. */
object PauseCommand : BaseAction()
