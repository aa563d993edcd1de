package com.zaldavik.drama;

/** A reader of named options ({@link HeaderOptionReader} reads them from the analytics header). */
public abstract class BaseOptionReader {
    public abstract Object optString(String key);
}
