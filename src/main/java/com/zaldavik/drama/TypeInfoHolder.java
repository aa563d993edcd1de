package com.zaldavik.drama;

/** A kind of value that holds a type (TypeWrapper holds a TypeInfo). */
public abstract class TypeInfoHolder {
}
