package app.ui.player.detail.controls

import zalrono.sticrea.bolbonus.counratin.passratio.Decordit
import zalrono.sticrea.bolbonus.counratin.passratio.Fieabl
import zalrono.sticrea.bolbonus.counratin.passratio.Libuato
import zalrono.sticrea.bolbonus.counratin.passratio.Milecien
import zalrono.sticrea.bolbonus.counratin.passratio.Padbre
import zalrono.sticrea.bolbonus.counratin.passratio.Truscub

/** Player D's control views under the names its listener uses. */
typealias CollectView = Fieabl
typealias ControlButton = Truscub
typealias EpisodeChooserView = Padbre
typealias LoadingView = Libuato
typealias ProgressSeekView = Milecien
typealias ResolutionView = Decordit
