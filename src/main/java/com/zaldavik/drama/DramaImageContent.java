package com.zaldavik.drama;

import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;

import kotlin.jvm.functions.Function1;

/**
 * The image composables AppContext.DramaImage and ArgUtils.drawImage, written against the raw Composer as the
 * compose compiler writes them: the build has no compose compiler plugin, so they are Java, which calls the
 * library's composables (foundation's Image) by their compiled signatures (composer, changed and default flags).
 * Each shows the request through a remembered {@link AsyncImagePainter}.
 */
public final class DramaImageContent {
    private static final int DRAMA_IMAGE_KEY = 0x4d1a6e01;
    private static final int DRAW_IMAGE_KEY = 0x4d1a6e02;

    private DramaImageContent() {
    }

    /** The remembered painter of this place in the composition, showing {@code request}. */
    private static AsyncImagePainter rememberPainter(Composer composer, ImageRequest request, ImageParams params) {
        Object remembered = composer.rememberedValue();
        AsyncImagePainter painter;
        if (remembered == Composer.Companion.getEmpty()) {
            painter = new AsyncImagePainter(request, params);
            composer.updateRememberedValue(painter);
        } else {
            painter = (AsyncImagePainter) remembered;
            painter.getRequestHolder().setValue(request);
        }
        return painter;
    }

    public static void dramaImage(ImageRequest request, ImageParams params, Modifier modifier, EnumConverter transform,
            BiasAlignment alignment, ContentScale contentScale, int filterQuality, Composer composer, int changed, int defaults) {
        Composer group = composer.startRestartGroup(DRAMA_IMAGE_KEY);
        AsyncImagePainter painter = rememberPainter(group, request, params);
        painter.setTransform((Function1) transform);
        painter.setContentScale(contentScale);
        ImageKt.Image(painter, null, modifier, alignment, contentScale, 1f, null, group, 0, 0);
        ScopeUpdateScope scope = group.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ContentLambda(request, params, modifier, transform, alignment, contentScale, filterQuality, changed, defaults));
        }
    }

    public static void drawImage(ImageRequest request, Modifier modifier, ContentScale contentScale, Composer composer, int changed) {
        composer.startReplaceGroup(DRAW_IMAGE_KEY);
        AsyncImagePainter painter = rememberPainter(composer, request, new ImageParams());
        painter.setContentScale(contentScale);
        ImageKt.Image(painter, null, modifier, Alignment.Companion.getCenter(), contentScale, 1f, null, composer, 0, 0);
        composer.endReplaceGroup();
    }
}
