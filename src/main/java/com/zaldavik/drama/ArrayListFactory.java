/*
 * Supplies a new empty ArrayList on every get call, so no two callers share a list.
 */
package com.zaldavik.drama;

import java.util.ArrayList;

public final class ArrayListFactory implements Supplier2 {

    @Override
    public final Object get() {
        return new ArrayList();
    }
}
