package com.zaldavik.drama;

/** What ReflectionFields.createHolder gives the monitor's scripts: an empty holder of fields. */
public final class FieldsHolder {
}
