/*
 * Defers one of two fragment actions until invoke is called, picked by the kind given at
 * construction.
 */
package com.zaldavik.drama;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import zalrono.sticrea.bolbonus.counratin.passratio.Deartdgmen;

/**
 * Kind 0 (a tap that pauses) resets the fragment's count of playing ticks and leaves immersive mode; any other kind inflates
 * the layout root view for the fragment.
 */
public final class LayoutFunction implements Function0 {
    public final int kind;
    public final DramaPlayerFragment fragment;

    public LayoutFunction(DramaPlayerFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        DramaPlayerFragment drama_player_fragment = this.fragment;
        // Only kind 0 takes the first branch; every other value, negatives included, inflates the
        // layout.
        switch (kind) {
            case 0:
                StringDecoder.xorDecode(new byte[]{0x53, 0x17, 0x59, 0x5d, 0x47, 0x07}, ByteKeys.key);
                drama_player_fragment.selectedIndex = 0;
                // Passing false asks the helper to leave immersive mode once the selection has
                // been reset.
                DramaPlayerHelper.setImmersive(drama_player_fragment, false);
                return Unit.INSTANCE;
            default: {
                // Inflating with a null parent returns the layout's own root, unattached, so no
                // parent layout params are applied; the fragment must be attached, or
                // requireContext throws IllegalStateException.
                View view = View.inflate(drama_player_fragment.requireContext(), R.layout.confrou, null);
                StringDecoder.xorDecode(new byte[]{
                        0x01, 0x16, 0x5d, 0x58, 0x14, 0x5a, 0x0e, 0x0d, 0x5f, 0x5b, 0x40, 0x19, 0x0d, 0x06, 0x11,
                        0x57, 0x55, 0x4a, 0x1b, 0x43, 0x45, 0x5b, 0x14, 0x57, 0x00, 0x0d, 0x1c, 0x5a, 0x41, 0x55,
                        0x03, 0x43, 0x45, 0x4d, 0x44, 0x5c, 0x4f, 0x16, 0x45, 0x5d, 0x58, 0x50, 0x1d, 0x02, 0x58,
                        0x1a, 0x47, 0x4d, 0x06, 0x00, 0x43, 0x51, 0x55, 0x17, 0x0d, 0x0c, 0x5d, 0x56, 0x5b, 0x57,
                        0x1a, 0x10, 0x1f, 0x57, 0x5b, 0x4c, 0x01, 0x11, 0x50, 0x40, 0x5d, 0x57, 0x41, 0x13, 0x50,
                        0x47, 0x47, 0x4b, 0x0e, 0x17, 0x58, 0x5b, 0x1a, 0x7d, 0x0a, 0x02, 0x43, 0x40, 0x50, 0x5e,
                        0x02, 0x06, 0x5f}, ByteKeys.key);
                // The cast throws ClassCastException unless the layout's root element is a
                // Deartdgmen.
                return (Deartdgmen) view;
            }
        }
    }
}
