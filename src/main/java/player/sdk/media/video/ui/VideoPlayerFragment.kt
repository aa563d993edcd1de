package player.sdk.media.video.ui

import sytetor.offerne.condicat.gronves.histoabl.Adminaximu

/** The player page's episode player under the name the JOWO player page (VideoLoadLambda) imports it by. */
typealias VideoPlayerFragment = Adminaximu
