package com.zaldavik.drama

/** Extra information handed to [CurrentStatusHandler.setCurrentStatus]. */
class ControlStatusParams
