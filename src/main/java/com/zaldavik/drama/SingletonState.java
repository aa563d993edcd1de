/*
 * Holds an enabled flag and a retry count, with a lazily created shared instance and a separate
 * fixed default that is disabled with zero retries.
 */
package com.zaldavik.drama;

public final class SingletonState {
    public static final SingletonState defaultInstance = new SingletonState(false, 0);
    public static SingletonState instance;
    public boolean enabled;
    public int retryCount;

    public SingletonState(boolean enabled, int retryCount) {
        this.enabled = enabled;
        this.retryCount = retryCount;
    }

    /**
     * Double-checked creation under the class lock: the first caller creates an enabled instance
     * with zero retries, and later callers get that same object.
     */
    public static SingletonState getInstance() {
        if (instance == null) {
            synchronized (SingletonState.class) {
                if (instance == null) {
                    SingletonState state = new SingletonState();
                    state.retryCount = 0;
                    state.enabled = true;
                    instance = state;
                }
            }
        }
        return instance;
    }

    public SingletonState() {}
}
