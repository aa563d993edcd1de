/*
 * Binder interface for passing notifications to another process, with operations to post one,
 * cancel one by id and tag, or cancel all for a package.
 */
package com.zaldavik.drama;

import android.app.Notification;
import android.os.IInterface;
import android.os.RemoteException;

// ═══════════════════════════════════════════════════════════════════════════════
//  IPC INTERFACES  (AIDL mirrors)
// ═══════════════════════════════════════════════════════════════════════════════

// ── NotificationSideChannel ──────────────────────────────────────────────────
public interface NotificationSideChannel extends IInterface {

    /**
     * Each '$' is replaced with '.', which gives the dotted interface name used as the binder
     * descriptor.
     */
    String DESCRIPTOR = "android$support$v4$app$INotificationSideChannel".replace('$', '.');

    void cancelAll(String pkg);
    void postNotification(String pkg, int id, String tag,
                          Notification notification)             throws RemoteException;
    void cancelNotification(int id, String tag, String pkg);
}
