package com.zaldavik.drama;

/** How an SVG document's viewBox fits into its viewport (the root's preserveAspectRatio). */
public final class AspectRatio {
}
