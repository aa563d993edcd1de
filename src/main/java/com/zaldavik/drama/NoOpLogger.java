/*
 * BaseLogger that discards everything: each of its level checks returns false, and flush,
 * logException and logMessage do nothing. INSTANCE is a shared singleton, and the fixed
 * serialVersionUID keeps the serialized form stable.
 */
package com.zaldavik.drama;

public final class NoOpLogger extends BaseLogger {
    private static final long serialVersionUID = -517220405410904473L;
    /**
     * The class has no state, so code can reuse this one instance instead of creating new ones.
     */
    public static final NoOpLogger INSTANCE = new NoOpLogger();

    @Override
    public final void flush() {
    }

    @Override
    public final boolean isDebugEnabled() {
        return false;
    }

    @Override
    public final boolean isErrorEnabled() {
        return false;
    }

    @Override
    public final boolean isInfoEnabled() {
        return false;
    }

    @Override
    public final boolean isTraceEnabled() {
        return false;
    }

    @Override
    public final boolean isWarnEnabled() {
        return false;
    }

    @Override
    public final void logException(Throwable th) {
    }

    @Override
    public final void logMessage(String message) {
    }
}
