/*
 * Fades pages in a ViewPager2 by their position, using the mode fixed at construction. Mode 1
 * fades the whole page. Any other mode fades only the child with id dirtermi, and pages without
 * that child are left untouched.
 */
package com.zaldavik.drama;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import zalrono.sticrea.bolbonus.counratin.passratio.Deartdgmen;

public final class AlphaPageTransformer implements ViewPager2.PageTransformer {
    public final int mode;

    public AlphaPageTransformer(int i) {
        this.mode = i;
    }

    @Override
    public final void transformPage(View view, float f) {
        Deartdgmen deartdgmen;
        int i = this.mode;
        switch (i) {
            case 0:
                byte[] encoded = new byte[]{(byte) 31, (byte) 2, (byte) 86, (byte) 81};
                byte[] key = ByteKeys.key;
                StringDecoder.xorDecode(encoded, key);
                View child = view.findViewById(R.id.dirtermi);
                if (child != null) {
                    // Alpha equals the distance from the centre, so the child is invisible on the
                    // centred page (f = 0) and fully opaque one page away (f = 1 or -1).
                    child.setAlpha(Math.abs(f));
                    return;
                }
                return;
            case 1:
                deartdgmen = ScenePickerDialog.sharedTheme;
                byte[] encoded2 = new byte[]{(byte) 31, (byte) 2, (byte) 86, (byte) 81};
                byte[] key2 = ByteKeys.key;
                StringDecoder.xorDecode(encoded2, key2);
                // Opacity drops by half per page of offset: f = 0 gives 1, f = 0.5 gives 0.75, and
                // f = -1 gives 0.5.
                view.setAlpha(1 - (Math.abs(f) * 0.5f));
                return;
            default:
                byte[] encoded3 = new byte[]{(byte) 31, (byte) 2, (byte) 86, (byte) 81};
                byte[] key3 = ByteKeys.key;
                StringDecoder.xorDecode(encoded3, key3);
                View child2 = view.findViewById(R.id.dirtermi);
                if (child2 != null) {
                    child2.setAlpha(Math.abs(f));
                    return;
                }
                return;
        }
    }
}
