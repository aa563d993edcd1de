package com.zaldavik.drama

/** Share content of several media (photos and videos), as the share validation reads it. */
class MediaShareContent(@JvmField val media: List<BaseUriSource>?)
