package com.zaldavik.drama;

/** The bitmap format a decode prefers ({@link DecodeOption#DECODE_FORMAT}). */
public enum BitmapFormat {
    PREFER_ARGB_8888,
    PREFER_RGB_565
}
