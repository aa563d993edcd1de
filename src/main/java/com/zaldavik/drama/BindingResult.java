/*
 * A BaseResult carrying one BindingData value, set once at construction.
 */
package com.zaldavik.drama;

public final class BindingResult extends BaseResult {
    public final BindingData binding;

    public BindingResult(BindingData binding) {
        this.binding = binding;
    }
}
