/*
 * Node subtype that carries one HashableJsonEntity in an immutable field.
 */
package com.zaldavik.drama;

public final class ActionWrapper extends BaseNode {
    public final HashableJsonEntity data;

    public ActionWrapper(HashableJsonEntity data) {
        this.data = data;
    }
}
