/*
 * On entering the foreground, recreates every activity from ActivityRegistry unless
 * recreateOnResume is set, in which case it resets StringUtils3; leaving the foreground always
 * resets StringUtils3.
 */
package com.zaldavik.drama;

import android.app.Activity;

public final class ActivityRecreator implements ForegroundListener {
    public boolean recreateOnResume;

    @Override
    public void onForegroundChanged(Object value) {
        // The value must be a Boolean; a null or a value of another type throws on this unboxing
        // cast.
        var isActive = (boolean) value;
        if (isActive) {
            if (recreateOnResume) {
                StringUtils3.reset();
            } else {
                for (Object activity : ActivityRegistry.activeActivities()) {
                    ((Activity) activity).recreate();
                }
            }
        } else {
            StringUtils3.reset();
        }
    }
}
