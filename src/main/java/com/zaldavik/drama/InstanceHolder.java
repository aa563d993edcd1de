/*
 * Holds one shared Mapper, created when this class is initialized.
 */
package com.zaldavik.drama;

public final class InstanceHolder {
    public static final Mapper INSTANCE = new Mapper();
}
