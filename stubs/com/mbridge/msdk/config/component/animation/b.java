// Stand-in for Mintegral SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.mbridge.msdk.config.component.animation;

public class b {
    public static void z2zz(android.graphics.drawable.GradientDrawable a0, android.animation.ValueAnimator a1) { }
    public static void zZ5Z2(android.widget.TextView a0, android.animation.ValueAnimator a1) { }
    public static void z2z5Z(android.widget.ImageView a0, android.animation.ValueAnimator a1) { }
    public static void z2Z5z(android.animation.ValueAnimator a0, android.view.View a1) { }
}
