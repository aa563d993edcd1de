/*
 * Result variant carrying a single ColorTemplate in params.
 */
package com.zaldavik.drama;

public final class ConfigHolder extends BaseResult {
    public final ColorTemplate params;

    public ConfigHolder(ColorTemplate params) {
        this.params = params;
    }
}
