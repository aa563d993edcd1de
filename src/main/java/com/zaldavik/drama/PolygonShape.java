/*
 * A PolylineShape that differs only in reporting the type name "polygon".
 */
package com.zaldavik.drama;

public final class PolygonShape extends PolylineShape {
    @Override
    public final String getTypeName() {
        return "polygon";
    }
}
