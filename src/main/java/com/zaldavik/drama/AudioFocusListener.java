/*
 * Routes Android audio focus changes to one of two handlers, chosen by kind, with the handler
 * object held in target. For kind 0, target is a media3 AudioFocusManager. Each kind of loss
 * becomes a command for its player control plus a z2Z5z call with a code, and a gain passes
 * command 1. Any other kind hands the raw change to com.inmobi.media.Q1.a. The cast of target
 * happens on every callback, so a target of the wrong type fails there rather than in the
 * constructor.
 */
package com.zaldavik.drama;

import android.media.AudioManager;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.audio.AudioFocusManager;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    // Selects which of the variants below this listener runs
    public final int kind;
    /**
     * Handler for the selected kind: an AudioFocusManager for kind 0, a com.inmobi.media.Q1 for
     * any other kind.
     */
    public final Object target;

    public AudioFocusListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.media.AudioManager.OnAudioFocusChangeListener
    public final void onAudioFocusChange(int i) {
        int i2 = this.kind;
        Object obj = this.target;
        switch (i2) {
            case 0:
                AudioFocusManager audioFocusManager = (AudioFocusManager) obj;
                // getClass() only forces a NullPointerException when target is null, before any
                // branch runs.
                audioFocusManager.getClass();
                boolean z = false;
                switch (i) {
                    case -3:
                    case -2:
                        // -3 (may duck) takes the pause path only when the attributes' z2zz is 1,
                        // while -2 (transient loss) always takes it. Example: -3 with no
                        // attributes set leaves z false, so z2Z5z(4) runs and the player gets no
                        // command.
                        if (i != -2) {
                            AudioAttributes audioAttributes = audioFocusManager.zZ5Z2;
                            if (audioAttributes != null && audioAttributes.z2zz == 1) {
                                z = true;
                            }
                            if (!z) {
                                audioFocusManager.z2Z5z(4);
                                return;
                            }
                        }
                        // The player control may be null; state code 3 is still recorded, so the
                        // manager's state follows the loss either way.
                        AudioFocusManager.PlayerControl playerControl = audioFocusManager.z2z5Z;
                        if (playerControl != null) {
                            playerControl.executePlayerCommand(0);
                        }
                        audioFocusManager.z2Z5z(3);
                        return;
                    case -1:
                        AudioFocusManager.PlayerControl playerControl2 = audioFocusManager.z2z5Z;
                        if (playerControl2 != null) {
                            playerControl2.executePlayerCommand(-1);
                        }
                        // On permanent loss (-1) the player gets command -1, then z2zz() runs
                        // before the state is set to 1.
                        audioFocusManager.z2zz();
                        audioFocusManager.z2Z5z(1);
                        return;
                    // 0 and any unlisted value are only logged and otherwise ignored.
                    case 0:
                    default:
                        Helpers.logInt("Unknown focus change type: ", i);
                        return;
                    case 1:
                        // On gain (1) the state is set to 2 before the player control, if present,
                        // receives command 1.
                        audioFocusManager.z2Z5z(2);
                        AudioFocusManager.PlayerControl playerControl3 = audioFocusManager.z2z5Z;
                        if (playerControl3 != null) {
                            playerControl3.executePlayerCommand(1);
                            return;
                        }
                        return;
                }
            default:
                // Any kind other than 0 passes the unchanged focus change to Q1.a.
                com.inmobi.media.Q1.a((com.inmobi.media.Q1) obj, i);
                return;
        }
    }
}
