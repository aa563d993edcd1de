package zalrono.sticrea.bolbonus.compitio.furnit

import zalrono.sticrea.bolbonus.desitim.infosanc.Subsscale

/** The loading view among the player's controls is the players' loading control ([Subsscale]). */
typealias Reuarbou = Subsscale
