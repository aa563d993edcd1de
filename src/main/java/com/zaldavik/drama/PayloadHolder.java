package com.zaldavik.drama;

public final class PayloadHolder extends BaseValue {
    public final Payload value;

    public PayloadHolder(Payload value) {
        this.value = value;
    }
}
