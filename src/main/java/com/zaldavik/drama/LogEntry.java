/*
 * Mutable log record; toString formats timestamp, in epoch milliseconds, with the shared date
 * format, then appends tag and message, printing null for unset fields.
 */
package com.zaldavik.drama;

import java.util.Date;

public final class LogEntry {

    public String tag;
    public long timestamp;
    public String message;

    @Override // java.lang.Object
    public final String toString() {
        return DramaJsonHelper.getDateFormat().format(new Date(this.timestamp)) + " : " + this.tag + " " + this.message;
    }
}
