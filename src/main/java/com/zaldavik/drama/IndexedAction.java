package com.zaldavik.drama;

/** An action posted to the main thread ({@link CallbackRunner}); kind 18 marks [key] in a {@link ProtocolValueStore}. */
public final class IndexedAction implements Runnable {
    public final int kind;
    public final Object target;
    public final Object key;

    public IndexedAction(int kind, Object target, Object key) {
        this.kind = kind;
        this.target = target;
        this.key = key;
    }

    @Override
    public void run() {
        if (this.kind == 18) {
            ((ProtocolValueStore) this.target).mark((String) this.key);
        }
    }
}
