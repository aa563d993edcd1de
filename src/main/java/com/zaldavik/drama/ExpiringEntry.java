/*
 * Immutable record of a key and a timestamp, together with a CacheDataSourceFactory built from the
 * given name and id.
 */
package com.zaldavik.drama;

public final class ExpiringEntry {
    public final String key;
    public final CacheDataSourceFactory settings;
    public final long timestamp;

    public ExpiringEntry(String config, int id, String name, long callTimestamp) {
        this.key = config;
        this.timestamp = callTimestamp;
        this.settings = new CacheDataSourceFactory(name, id);
    }
}
