package com.zaldavik.drama;

import java.util.concurrent.atomic.AtomicBoolean;

/** The static system-info header of the ANR reports, collected once ({@link VerbAnrInitializer}, {@link SysInfoTask}). */
public final class StaticHeader {
    public static final AtomicBoolean initStarted = new AtomicBoolean(false);
    public static volatile String header;
}
