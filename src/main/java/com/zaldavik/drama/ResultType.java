package com.zaldavik.drama;

/** Results of an ad unit's start that the monitor reports. */
public enum ResultType {
    SUCCESS
}
