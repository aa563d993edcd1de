/*
 * Static one-call wrappers over RenderNode setters and PropertyMapper mappings, both of which
 * exist only from API level 29. The map methods register an inspectable property name with its
 * attribute id and return the property id that PropertyMapper assigns. The apply methods forward
 * to the matching RenderNode setter, and the reset methods write 0.
 */
package com.zaldavik.drama;

import android.graphics.Outline;
import android.graphics.RenderNode;
import android.view.inspector.PropertyMapper;

public abstract class RenderNodeCompat {
    public static void applyOutline(RenderNode renderNode, Outline outline) {
        renderNode.setOutline(outline);
    }

    public static int mapIconifiedByDefault(PropertyMapper propertyMapper) {
        // iconifiedByDefault and queryHint use the app's own R.attr ids, while maxWidth and
        // imeOptions use android.R.attr ids.
        return propertyMapper.mapBoolean("iconifiedByDefault", R.attr.iconifiedByDefault);
    }

    public static int mapMaxWidth(PropertyMapper propertyMapper) {
        return propertyMapper.mapInt("maxWidth", android.R.attr.maxWidth);
    }

    public static int mapQueryHint(PropertyMapper propertyMapper) {
        return propertyMapper.mapObject("queryHint", R.attr.queryHint);
    }

    public static void applyPivotY(RenderNode renderNode, float f) {
        renderNode.setPivotY(f);
    }

    public static RenderNode createComposeNode() {
        // The name "Compose" serves only as the node's debug label.
        RenderNode renderNode = new RenderNode("Compose");
        return renderNode;
    }

    public static void applyClipToBounds(RenderNode renderNode, boolean z) {
        renderNode.setClipToBounds(z);
    }

    public static void applyVerticalOffset(RenderNode renderNode, int i) {
        // Shifts top and bottom by i pixels and keeps the height; for example, bounds 10..50 with
        // i = 5 become 15..55.
        renderNode.offsetTopAndBottom(i);
    }

    public static void resetRotationY(RenderNode renderNode) {
        renderNode.setRotationY(0.0F);
    }

    public static void applyRotationZ(RenderNode renderNode, float f) {
        renderNode.setRotationZ(f);
    }

    public static void applyElevation(RenderNode renderNode, float f) {
        renderNode.setElevation(f);
    }

    public static void resetTranslationX(RenderNode renderNode) {
        renderNode.setTranslationX(0.0F);
    }

    public static int mapImeOptions(PropertyMapper propertyMapper) {
        return propertyMapper.mapInt("imeOptions", android.R.attr.imeOptions);
    }

    public static void applyClipToOutline(RenderNode renderNode, boolean z) {
        renderNode.setClipToOutline(z);
    }

    public static void applyAmbientShadowColor(RenderNode renderNode, int i) {
        renderNode.setAmbientShadowColor(i);
    }

    public static void applyTranslationY(RenderNode renderNode, float f) {
        renderNode.setTranslationY(f);
    }
}
