/*
 * Extends MultiValueMap and exposes SdkHelper.secondary as a shared default constant.
 */
package com.zaldavik.drama;

public interface PlayerConstants extends MultiValueMap {
    SdkHelper DEFAULT_INSTANCE = SdkHelper.secondary;
}
