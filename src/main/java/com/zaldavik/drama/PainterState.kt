package com.zaldavik.drama

import androidx.compose.ui.graphics.painter.Painter

/** State of an [AsyncImagePainter]: what it draws now. */
abstract class PainterState {
    abstract val painter: Painter?
}
