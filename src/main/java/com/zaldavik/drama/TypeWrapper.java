package com.zaldavik.drama;

public final class TypeWrapper extends TypeInfoHolder {
    public final TypeInfo value;

    public TypeWrapper(TypeInfo value) {
        this.value = value;
    }
}
