package com.zaldavik.drama;

public final class StringTask implements Runnable {

    public final int mode;
    public final com.applovin.impl.y1 owner;
    public final String value;

    public StringTask(com.applovin.impl.y1 owner, String str, int i) {
        this.mode = i;
        this.owner = owner;
        this.value = str;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                com.applovin.impl.y1.Z2Z2(this.owner, this.value);
                return;
            default:
                com.applovin.impl.y1.z2Z5z(this.owner, this.value);
                return;
        }
    }
}
