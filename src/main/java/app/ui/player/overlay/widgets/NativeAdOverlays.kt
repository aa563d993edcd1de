package app.ui.player.overlay.widgets

import zalrono.sticrea.bolbonus.demolisti.possenou.Joinuffal
import zalrono.sticrea.bolbonus.demolisti.possenou.Objepoll
import zalrono.sticrea.bolbonus.demolisti.possenou.Prommisti

/** The guide views laid over a native ad in the player, under the names the player listeners use. */
typealias InteractiveNativeAdView = Joinuffal
typealias StaticNativeAdView = Prommisti
typealias SwipeGuideView = Objepoll
