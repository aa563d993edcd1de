/*
 * Supplies ExoMediaDrm instances to a media3 player. It tries to build the platform
 * FrameworkMediaDrm for the requested scheme UUID. If construction throws anything, it logs the
 * UUID and returns a DummyExoMediaDrm, so player setup continues without DRM.
 */
package com.zaldavik.drama;

import android.media.UnsupportedSchemeException;

import androidx.media3.common.util.Log;
import androidx.media3.exoplayer.drm.DummyExoMediaDrm;
import androidx.media3.exoplayer.drm.ExoMediaDrm;
import androidx.media3.exoplayer.drm.FrameworkMediaDrm;
import androidx.media3.exoplayer.drm.UnsupportedDrmException;

import java.util.UUID;

public final class FrameworkDrmProvider implements ExoMediaDrm.Provider {
    @Override
    public final ExoMediaDrm acquireExoMediaDrm(UUID uuid) {
        UnsupportedDrmException unsupportedDrmException;
        try {
            // Each catch branch wraps the cause in an UnsupportedDrmException that is kept only in
            // a local, and control then falls through to the fallback below.
            return new FrameworkMediaDrm(uuid);
        } catch (UnsupportedSchemeException e) {
            try {
                throw new UnsupportedDrmException(e);
            } catch (UnsupportedDrmException e2) {
                unsupportedDrmException = e2;
            }
        } catch (Exception e) {
            try {
                throw new UnsupportedDrmException(e);
            } catch (UnsupportedDrmException e2) {
                unsupportedDrmException = e2;
            }
        }
        // 无法创建 FrameworkMediaDrm 时回退到 DummyExoMediaDrm
        Log.zZ5Z2("Failed to instantiate a FrameworkMediaDrm for uuid: " + uuid + ".");
        return new DummyExoMediaDrm();
    }
}
