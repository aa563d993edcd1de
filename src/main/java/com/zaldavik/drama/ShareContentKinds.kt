package com.zaldavik.drama

import android.os.Parcel

// The share models of a link and of photos (AbstractHolderBase.buildContentBundle): only what ShareContent holds.

/** A shared link: [contentUrl]. */
class LinkShareContent(parcel: Parcel) : ShareContent<LinkShareContent, Any?>(parcel)

/** Shared photos; their attachments are named by CommonUtils.buildImageAttachments. */
class PhotoShareContent(parcel: Parcel) : ShareContent<PhotoShareContent, Any?>(parcel)

/** The configuration a mediation adapter is initialized with (AbstractHolderBase.initialize). */
class InitConfig
