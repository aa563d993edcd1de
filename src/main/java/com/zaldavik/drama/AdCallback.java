package com.zaldavik.drama;

/** The owner of an ad's open step (AdQualityTask kind 0): the adapter, the binding found and its id. */
public final class AdCallback implements SessionOwner {
    public final BridgeContext adapter;
    public final Binding binding;
    public final String bindingId;

    public AdCallback(BridgeContext adapter, Binding binding, String bindingId) {
        this.adapter = adapter;
        this.binding = binding;
        this.bindingId = bindingId;
    }
}
