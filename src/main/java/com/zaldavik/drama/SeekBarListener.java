/*
 * Handles SeekBar progress and touch callbacks for one of several FrameLayout subclasses, chosen
 * by kind; layout must be the class that kind selects, since each layout access casts it without
 * checking. Every branch of all three callbacks first passes the same seven bytes and ByteKeys.key
 * to StringDecoder.xorDecode. Starting a touch marks a Persatio (kind 3) or Smecircl (kind 5) as
 * seeking. Stopping a touch clears that flag and calls their optional seek listener, while the
 * other kinds hand the final progress to their stop-tracking callback.
 */
package com.zaldavik.drama;

import android.widget.FrameLayout;
import android.widget.SeekBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import zalrono.sticrea.bolbonus.compitio.furnit.Persatio;
import zalrono.sticrea.bolbonus.counratin.passratio.Milecien;
import zalrono.sticrea.bolbonus.counratin.passratio.Wittee;
import zalrono.sticrea.bolbonus.demolisti.monotatio.admissiv.Seriactor;
import zalrono.sticrea.bolbonus.demolisti.monotatio.admissiv.Smecircl;
import zalrono.sticrea.bolbonus.demolisti.monotatio.admissiv.Statio;
import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.Fracentar;
import zalrono.sticrea.bolbonus.desitim.infosanc.Inflassio;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {

    /**
     * Receives this listener's results; its runtime class is fixed by kind.
     */
    public final FrameLayout layout;
    /**
     * 0 Fracentar, 1 Inflassio, 2 Milecien, 3 Persatio, 4 Seriactor, 5 Smecircl, 6 Statio, any
     * other value Wittee; only onStopTrackingTouch uses all eight.
     */
    public final int kind;

    public SeekBarListener(FrameLayout layout, int kind) {
        this.kind = kind;
        this.layout = layout;
    }

    /**
     * Behaves the same for every kind and never reads progress or fromUser, so only the value
     * delivered in onStopTrackingTouch reaches the layouts from this listener.
     */
    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int currentKind = this.kind;
        byte[] encoded = new byte[]{(byte) 28, (byte) 6, (byte) 84, (byte) 95, (byte) 118, (byte) 88, (byte) 29};
        switch (currentKind) {
            case 0:
                StringDecoder.xorDecode(encoded, ByteKeys.key);
                return;
            case 1:
                StringDecoder.xorDecode(encoded, ByteKeys.key);
                return;
            case 2:
                StringDecoder.xorDecode(encoded, ByteKeys.key);
                return;
            case 3:
                StringDecoder.xorDecode(encoded, ByteKeys.key);
                return;
            case 4:
                StringDecoder.xorDecode(encoded, ByteKeys.key);
                return;
            case 5:
                StringDecoder.xorDecode(encoded, ByteKeys.key);
                return;
            case 6:
                StringDecoder.xorDecode(encoded, ByteKeys.key);
                return;
            default:
                StringDecoder.xorDecode(encoded, ByteKeys.key);
                return;
        }
    }

    /**
     * Only kinds 3 and 5 change the layout here; the other kinds leave it unchanged.
     */
    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        FrameLayout frameLayout = this.layout;
        switch (this.kind) {
            case 0:
                StringDecoder.xorDecode(new byte[]{(byte) 28, (byte) 6, (byte) 84, (byte) 95, (byte) 118, (byte) 88, (byte) 29}, ByteKeys.key);
                return;
            case 1:
                StringDecoder.xorDecode(new byte[]{(byte) 28, (byte) 6, (byte) 84, (byte) 95, (byte) 118, (byte) 88, (byte) 29}, ByteKeys.key);
                return;
            case 2:
                StringDecoder.xorDecode(new byte[]{(byte) 28, (byte) 6, (byte) 84, (byte) 95, (byte) 118, (byte) 88, (byte) 29}, ByteKeys.key);
                return;
            // Persatio's seeking flag stays true until onStopTrackingTouch for kind 3 resets it.
            case 3:
                StringDecoder.xorDecode(new byte[]{(byte) 28, (byte) 6, (byte) 84, (byte) 95, (byte) 118, (byte) 88, (byte) 29}, ByteKeys.key);
                ((Persatio) frameLayout).seeking = true;
                return;
            case 4:
                StringDecoder.xorDecode(new byte[]{(byte) 28, (byte) 6, (byte) 84, (byte) 95, (byte) 118, (byte) 88, (byte) 29}, ByteKeys.key);
                return;
            // Same as kind 3, for a Smecircl.
            case 5:
                StringDecoder.xorDecode(new byte[]{(byte) 28, (byte) 6, (byte) 84, (byte) 95, (byte) 118, (byte) 88, (byte) 29}, ByteKeys.key);
                ((Smecircl) frameLayout).seeking = true;
                return;
            case 6:
                StringDecoder.xorDecode(new byte[]{(byte) 28, (byte) 6, (byte) 84, (byte) 95, (byte) 118, (byte) 88, (byte) 29}, ByteKeys.key);
                return;
            default:
                StringDecoder.xorDecode(new byte[]{(byte) 28, (byte) 6, (byte) 84, (byte) 95, (byte) 118, (byte) 88, (byte) 29}, ByteKeys.key);
                return;
        }
    }

    /**
     * Delivers seekBar.getProgress() at release, boxed as an Integer, to the callback that kind
     * selects.
     */
    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        FrameLayout frameLayout = this.layout;
        switch (this.kind) {
            // Kinds 0, 1, 2, 4, 6 and the default call getOnStopTrackingTouch() without a null
            // check, so a null return throws NullPointerException.
            case 0:
                StringDecoder.xorDecode(new byte[]{(byte) 28, (byte) 6, (byte) 84, (byte) 95, (byte) 118, (byte) 88, (byte) 29}, ByteKeys.key);
                ((Fracentar) frameLayout).getOnStopTrackingTouch().invoke(Integer.valueOf(seekBar.getProgress()));
                return;
            case 1:
                StringDecoder.xorDecode(new byte[]{(byte) 28, (byte) 6, (byte) 84, (byte) 95, (byte) 118, (byte) 88, (byte) 29}, ByteKeys.key);
                ((Inflassio) frameLayout).getOnStopTrackingTouch().invoke(Integer.valueOf(seekBar.getProgress()));
                return;
            case 2:
                StringDecoder.xorDecode(new byte[]{(byte) 28, (byte) 6, (byte) 84, (byte) 95, (byte) 118, (byte) 88, (byte) 29}, ByteKeys.key);
                ((Milecien) frameLayout).getOnStopTrackingTouch().invoke(Integer.valueOf(seekBar.getProgress()));
                return;
            // Clears seeking before notifying, so the listener sees the layout out of the seeking
            // state; a null listener only skips the notification.
            case 3:
                StringDecoder.xorDecode(new byte[]{(byte) 28, (byte) 6, (byte) 84, (byte) 95, (byte) 118, (byte) 88, (byte) 29}, ByteKeys.key);
                Persatio persatio = (Persatio) frameLayout;
                persatio.seeking = false;
                Function1<Integer, Unit> onSeekListener = persatio.getOnSeekListener();
                if (onSeekListener != null) {
                    onSeekListener.invoke(Integer.valueOf(seekBar.getProgress()));
                    return;
                }
                return;
            case 4:
                StringDecoder.xorDecode(new byte[]{(byte) 28, (byte) 6, (byte) 84, (byte) 95, (byte) 118, (byte) 88, (byte) 29}, ByteKeys.key);
                ((Seriactor) frameLayout).getOnStopTrackingTouch().invoke(Integer.valueOf(seekBar.getProgress()));
                return;
            // Same sequence as kind 3, for a Smecircl.
            case 5:
                StringDecoder.xorDecode(new byte[]{(byte) 28, (byte) 6, (byte) 84, (byte) 95, (byte) 118, (byte) 88, (byte) 29}, ByteKeys.key);
                Smecircl smecircl = (Smecircl) frameLayout;
                smecircl.seeking = false;
                Function1<Integer, Unit> onSeekListener2 = smecircl.getOnSeekListener();
                if (onSeekListener2 != null) {
                    onSeekListener2.invoke(Integer.valueOf(seekBar.getProgress()));
                    return;
                }
                return;
            case 6:
                StringDecoder.xorDecode(new byte[]{(byte) 28, (byte) 6, (byte) 84, (byte) 95, (byte) 118, (byte) 88, (byte) 29}, ByteKeys.key);
                ((Statio) frameLayout).getOnStopTrackingTouch().invoke(Integer.valueOf(seekBar.getProgress()));
                return;
            // Any kind outside 0 to 6, such as 7 or -1, lands here and needs a Wittee.
            default:
                StringDecoder.xorDecode(new byte[]{(byte) 28, (byte) 6, (byte) 84, (byte) 95, (byte) 118, (byte) 88, (byte) 29}, ByteKeys.key);
                ((Wittee) frameLayout).getOnStopTrackingTouch().invoke(Integer.valueOf(seekBar.getProgress()));
                return;
        }
    }
}
