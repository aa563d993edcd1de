package com.zaldavik.drama;

import java.util.Calendar;

/**
 * ItemMeta.getLastNotifyTime moved here unchanged, out of the build: nothing calls it, and it reads the slot's time
 * through PropertyHolder.storeDelegate as a ManagedDeviceConfig, neither of which exists in the tree (the slot times
 * the app keeps are read through PlacementTimeStore, AdCandidate.kt's lastShowTime()).
 */
abstract class ItemMetaInternals {
    public int sdkId;

    public final long getLastNotifyTime() {
        ManagedDeviceConfig config = (ManagedDeviceConfig) PropertyHolder.storeDelegate.getValue(PropertyHolder.INSTANCE);
        String key = String.valueOf(this.sdkId);
        long res = config.storage.getLong(key);
        long savedCurrentDate = System.currentTimeMillis();
        if (res > 0L && savedCurrentDate > 0L) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(res);
            Calendar today = Calendar.getInstance();
            today.setTimeInMillis(savedCurrentDate);
            // Only a time from the current calendar day counts
            if (calendar.get(1) == today.get(1) && calendar.get(6) == today.get(6)) {
                return res;
            }
        }

        return 0L;
    }
}
