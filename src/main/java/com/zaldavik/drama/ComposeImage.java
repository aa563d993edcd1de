package com.zaldavik.drama;

import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;

/** Calls foundation's Image composable in its compiled form (with the composer), which Kotlin code here cannot name. */
public final class ComposeImage {
    public static void draw(Painter painter, Modifier modifier, Alignment alignment, ContentScale contentScale, Composer composer) {
        ImageKt.Image(painter, null, modifier, alignment, contentScale, 1f, null, composer, 0, 0);
    }
}
