package com.zaldavik.drama;

public class PolylineShape extends BaseShape {
    public float[] points;

    @Override
    public String getTypeName() {
        return "polyline";
    }
}
