package com.zaldavik.drama;

import java.io.Serializable;

/** A logger: whether each level is on, and the calls that log (NoOpLogger is the one that drops everything). */
public abstract class BaseLogger implements Serializable {

    public abstract void flush();

    public abstract boolean isDebugEnabled();

    public abstract boolean isErrorEnabled();

    public abstract boolean isInfoEnabled();

    public abstract boolean isTraceEnabled();

    public abstract boolean isWarnEnabled();

    public abstract void logException(Throwable th);

    public abstract void logMessage(String message);
}
