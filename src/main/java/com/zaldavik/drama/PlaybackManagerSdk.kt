package com.zaldavik.drama

/**
 * The premium player's SDK holder as the player reads it ([PlaybackManager.sdkHolder]): the one that
 * [AppSession.getAppLinkData] builds, holding the app context and the play-URL fetcher (an [AppScope], in Z2Z_2).
 */
val PlaybackManager.sdkHolder: com.facebook.applinks.z2z5Z?
    get() = AppSession.getAppLinkData()
