/*
 * Holds a fixed binding of a source class to a target class, together with the converter used
 * between them.
 */
package com.zaldavik.drama;

public final class ClassBinding {
    public final Class sourceClass;
    public final Class targetClass;
    public final ClassConverter converter;

    public ClassBinding(Class sourceClass, Class targetClass, ClassConverter converter) {
        this.sourceClass = sourceClass;
        this.targetClass = targetClass;
        this.converter = converter;
    }
}
