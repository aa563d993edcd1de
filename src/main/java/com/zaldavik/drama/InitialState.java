/*
 * Stands for the state before any image exists: a stateless singleton whose painter is null.
 */
package com.zaldavik.drama;

import androidx.compose.ui.graphics.painter.Painter;

public final class InitialState extends PainterState {

    /**
     * The class holds no fields, so one shared instance serves every use.
     */
    public static final InitialState EMPTY = new InitialState();

    @Override // com.zaldavik.drama.PainterState
    public final Painter getPainter() {
        return null;
    }
}
