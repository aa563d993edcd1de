package app.ui.player.detail

import zalrono.sticrea.bolbonus.counratin.LatenlatActivity

/** Player D (the JOWO drama player) under the name its listener uses. */
typealias PlayerActivity = LatenlatActivity
