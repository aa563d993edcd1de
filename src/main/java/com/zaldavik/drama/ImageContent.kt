package com.zaldavik.drama

import androidx.compose.ui.graphics.painter.Painter

/** What [AppContext.ContentImage] shows: its [painter]. */
class ImageContent(@JvmField val painter: Painter)
