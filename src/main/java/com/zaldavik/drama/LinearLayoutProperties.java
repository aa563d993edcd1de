/*
 * Static helpers for view inspection. Each map method registers one LinearLayout property on a
 * PropertyMapper under its name and attribute id. It returns the integer id the mapper assigns,
 * which the caller uses later to write the property's value. A separate helper turns off status
 * bar contrast enforcement on a window.
 */
package com.zaldavik.drama;

import android.view.Window;
import android.view.inspector.PropertyMapper;

import java.util.function.IntFunction;

public abstract class LinearLayoutProperties {

    /**
     * Window.setStatusBarContrastEnforced exists only from API 29, so callers must run this only
     * on such devices.
     */
    public static void disableStatusBarContrast(Window window) {
        window.setStatusBarContrastEnforced(false);
    }

    public static int mapBaselineAlignedChildIndex(PropertyMapper mapper) {
        return mapper.mapInt("baselineAlignedChildIndex", android.R.attr.baselineAlignedChildIndex);
    }

    public static int mapWeightSum(PropertyMapper mapper) {
        // weightSum is registered as a float property, yet, like every mapping here, it returns
        // the int id.
        return mapper.mapFloat("weightSum", android.R.attr.weightSum);
    }

    public static int mapDividerPadding(PropertyMapper mapper) {
        // dividerPadding, measureWithLargestChild, showDividers and divider use the app's own
        // R.attr ids; the other mappings use android.R.attr ids.
        return mapper.mapInt("dividerPadding", R.attr.dividerPadding);
    }

    public static int mapMeasureWithLargestChild(PropertyMapper mapper) {
        return mapper.mapBoolean("measureWithLargestChild", R.attr.measureWithLargestChild);
    }

    /**
     * The enumParser turns the stored int value into the name the inspector shows.
     */
    public static int mapOrientation(PropertyMapper mapper, IntFunction enumParser) {
        return mapper.mapIntEnum("orientation", android.R.attr.orientation, enumParser);
    }

    public static int mapGravity(PropertyMapper mapper) {
        return mapper.mapGravity("gravity", android.R.attr.gravity);
    }

    /**
     * Registered as a flag property, so the parser maps a bitmask to the set of names of the bits
     * that are set.
     */
    public static int mapShowDividers(PropertyMapper mapper, IntFunction enumParser) {
        return mapper.mapIntFlag("showDividers", R.attr.showDividers, enumParser);
    }

    public static int mapBaselineAligned(PropertyMapper mapper) {
        return mapper.mapBoolean("baselineAligned", android.R.attr.baselineAligned);
    }

    /**
     * Unlike the others, the attribute id comes from the caller.
     */
    public static int mapIconPadding(PropertyMapper mapper, int attrId) {
        return mapper.mapInt("iconPadding", attrId);
    }

    public static int mapDivider(PropertyMapper mapper) {
        return mapper.mapObject("divider", R.attr.divider);
    }
}
