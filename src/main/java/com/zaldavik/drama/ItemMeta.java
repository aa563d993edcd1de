/*
 * Describes one notification slot keyed by an SDK id: its type, counters, last title and message,
 * and the id base and tag its notifications use. getLastNotifyTime reads the stored time for the
 * id from the device config and keeps it only when it falls on today. recordNotification writes
 * the current time and raises a per-slot counter, and offsetId derives a notification id either
 * from the clock or from the SDK id.
 */
package com.zaldavik.drama;

import java.util.ArrayList;
import java.util.Calendar;

import kotlin.ranges.RangesKt;

public final class ItemMeta {
    public static final ArrayList items = new ArrayList<>();

    public final int sdkId;

    public final int notifyType;

    public final boolean useTimeOffset;

    public final ReturnTrueSuspendLambda store;
    public int count;
    public int maxCount;
    public String lastMessage;
    public String lastTitle;

    public int sentCount;
    public int notifyIdBase;
    /** The tag its notifications are posted and cancelled under (with {@link #notifyIdBase}). */
    public final String notifyTag;
    public final String channelKey;
    public final String idString;

    public final String getNotifyCountKey() {
        return "CONST_NOTIFY_COUNT_" + this.sdkId;
    }

    public final long getLastNotifyTime() {
        ManagedDeviceConfig config = (ManagedDeviceConfig) PropertyHolder.storeDelegate.getValue(PropertyHolder.INSTANCE);
        String key = String.valueOf(this.sdkId);
        // The last time is stored under the plain SDK id as key, e.g. id 7 reads key "7".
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

        // A missing or non-positive stored time, or one from another day, gives 0.
        return 0L;
    }

    /** The notification item of SDK id {@code id} (the id the notification intents carry): {@link PlacementRegistry#findById}. */
    public static ItemMeta byId(int id) {
        return PlacementRegistry.findById(id);
    }

    public static void recordNotification(ItemMeta meta) {
        String key = meta.getNotifyCountKey();
        String timeKey = Helpers.concat(key, "_time");
        PropertyHolder holder = PropertyHolder.INSTANCE;
        // Stores the current time under the count key; timeKey, used below, is built by
        // Helpers.concat from that key and "_time".
        holder.getTextData().put(System.currentTimeMillis(), key);
        // Reads the current count for timeKey and writes it back one higher.
        int e = holder.getHeaderData().get(timeKey);
        holder.getHeaderData().put(timeKey, e + 1);
    }

    public final int offsetId(int baseTimestamp) {
        // With useTimeOffset the id is epoch seconds plus baseTimestamp, reduced modulo
        // Integer.MAX_VALUE, and if the sum overflows int the result stays negative, since % keeps
        // the dividend's sign; otherwise it is sdkId plus baseTimestamp, e.g. 7 + 100 = 107.
        return this.useTimeOffset ? ((int) (System.currentTimeMillis() / 1000) + baseTimestamp) % Integer.MAX_VALUE : this.sdkId + baseTimestamp;
    }

    public ItemMeta(int sdkId, int notifyType, boolean useTimeOffset) {
        ReturnTrueSuspendLambda initialStore = new ReturnTrueSuspendLambda(1, null);
        byte[] key = ByteConstantsB.key;
        StringDecoder.xorDecode(new byte[0], key);
        this.sdkId = sdkId;
        this.notifyType = notifyType;
        this.useTimeOffset = useTimeOffset;
        this.store = initialStore;
        this.count = 0;
        // coerceAtLeast(Integer.MAX_VALUE, 0) is just Integer.MAX_VALUE, so in effect there is no
        // cap.
        this.maxCount = RangesKt.coerceAtLeast(Integer.MAX_VALUE, 0);
        this.lastMessage = null;
        this.lastTitle = null;
        this.sentCount = 0;
        // For example, sdkId 7 gives notifyIdBase 10007.
        this.notifyIdBase = sdkId + 10000;
        this.notifyTag = IntStrings.withPrefix(sdkId, "hope_push_");
        this.channelKey = StringDecoder.xorDecode(new byte[0], key);
        this.idString = String.valueOf(sdkId);
    }

    /** Whether the widget updater's settings are on (ActivityFilter.SETTINGS); off until set. */
    public boolean config;

    /** The slot's start time as the remote config gives it (CacheUtil.applyConfigToItems). */
    public String value;
}
