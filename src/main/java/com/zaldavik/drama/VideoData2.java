package com.zaldavik.drama;

/** A video element of a layout: the element ModelHolder holds. */
public final class VideoData2 {
}
