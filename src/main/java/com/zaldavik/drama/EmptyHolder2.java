/*
 * Declares no members of its own beyond one shared INSTANCE.
 */
package com.zaldavik.drama;

public final class EmptyHolder2 extends BaseHolder {

    public static final EmptyHolder2 INSTANCE = new EmptyHolder2();
}
