/*
 * Holds mutable flags and integer settings as public fields; booleans start false, integers at
 * zero and counters at null.
 */
package com.zaldavik.drama;

/** Plain mutable state holder. */
public final class AdConfigState {
    public boolean enabled = false;
    public boolean verbose = false;
    public int[] counters;
    public int timeoutMs;
    public int sampleRate;
    public int bufferSize;
    public int flushIntervalMs;
    public int maxRetries;
    public int retryCount;
    public int priority;
    public int level;
}
