package com.zaldavik.drama

/** How the player's pause action is handled ([DramaHelper.pauseActionStrategy]); no line reads a member of it. */
class PauseActionStrategy
