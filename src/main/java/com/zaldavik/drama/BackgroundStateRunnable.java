/*
 * Finishes a state update for a media3 BackgroundThreadStateHandler by reading and writing its
 * private pendingOperations counter and calling its private updateStateInForeground(Object)
 * through reflection. Kind 0 forwards its state only when no operations are pending. Any other
 * kind counts one operation as finished and forwards its state only when that brings the count to
 * zero. Any reflection failure, including an exception thrown inside the invoked method, surfaces
 * as IllegalStateException.
 */
package com.zaldavik.drama;

import androidx.media3.common.util.BackgroundThreadStateHandler;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class BackgroundStateRunnable implements Runnable {
    public final int kind;
    public final BackgroundThreadStateHandler handler;
    public final Object value;

    public BackgroundStateRunnable(BackgroundThreadStateHandler backgroundThreadStateHandler, Object obj, int i) {
        this.kind = i;
        this.handler = backgroundThreadStateHandler;
        this.value = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                BackgroundThreadStateHandler backgroundThreadStateHandler = this.handler;
                // Kind 0 never changes the counter, and while any operation is still pending its
                // state is discarded.
                if (pendingOperations(backgroundThreadStateHandler) == 0) {
                    updateStateInForeground(backgroundThreadStateHandler, this.value);
                    return;
                }
                return;
            default:
                BackgroundThreadStateHandler backgroundThreadStateHandler2 = this.handler;
                // Example: a count of 2 is written back as 1 and this state is dropped. A later
                // run that reads 1 writes 0 and forwards its own value, so only the state of the
                // run that reaches zero gets through.
                int pending = pendingOperations(backgroundThreadStateHandler2) - 1;
                setPendingOperations(backgroundThreadStateHandler2, pending);
                if (pending == 0) {
                    updateStateInForeground(backgroundThreadStateHandler2, this.value);
                    return;
                }
                return;
        }
    }

    // The handler keeps its counter and foreground update private; they are reached by reflection.
    private static Field pendingField() throws ReflectiveOperationException {
        // The field is looked up and made accessible again on every read and every write, and
        // nothing is cached between calls.
        Field field = BackgroundThreadStateHandler.class.getDeclaredField("pendingOperations");
        field.setAccessible(true);
        return field;
    }

    private static int pendingOperations(BackgroundThreadStateHandler handler) {
        try {
            return pendingField().getInt(handler);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void setPendingOperations(BackgroundThreadStateHandler handler, int value) {
        try {
            pendingField().setInt(handler, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void updateStateInForeground(BackgroundThreadStateHandler handler, Object state) {
        try {
            // getDeclaredMethod matches only a method declared on BackgroundThreadStateHandler
            // itself with exactly one Object parameter.
            Method method = BackgroundThreadStateHandler.class.getDeclaredMethod("updateStateInForeground", Object.class);
            method.setAccessible(true);
            method.invoke(handler, state);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
