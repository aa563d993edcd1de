/*
 * Contract for objects that expose a SessionState and are told when the media session's remote
 * user changes.
 */
package com.zaldavik.drama;

import androidx.media.MediaSessionManager;

public interface RemoteUserListener {

    SessionState getSessionState();

    void onRemoteUserChanged(MediaSessionManager.RemoteUserInfo remoteUserInfo);

}
