package app.ads.feed.views

import zalrono.absuespoi.restescu.populipa.Embemica
import zalrono.absuespoi.restescu.populipa.Erodea

/** The app's native-ad container and ad views under the names the player listeners use. */
typealias NativeAdContainer = Embemica
typealias NativeAdView = Erodea
