/*
 * A Gson object constructor that builds each instance by passing the stored target type to the
 * given instance creator.
 */
package com.zaldavik.drama;

import com.google.gson.InstanceCreator;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;

import java.lang.reflect.Type;

public final class GsonObjectConstructor implements ObjectConstructor {
    public final InstanceCreator creator;
    public final Type targetType;
    public final int mode;

    public GsonObjectConstructor(InstanceCreator<?> creator, Type type, int mode) {
        this.mode = mode;
        this.creator = creator;
        this.targetType = type;
    }

    @Override // com.google.gson.internal.ObjectConstructor
    public final Object construct() {
        // Both branches make the same call, so mode never changes the result; construct returns
        // whatever the creator returns.
        switch (mode) {
            case 0:
                return this.creator.createInstance(this.targetType);
            default:
                return this.creator.createInstance(this.targetType);
        }
    }
}
