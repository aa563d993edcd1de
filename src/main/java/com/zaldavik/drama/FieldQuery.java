package com.zaldavik.drama;

/** A field lookup of the monitor's scripts (ReflectHelper.getFieldValue): the fields named {@link #name}. */
public class FieldQuery implements FieldFilter {
    public String name;

    public FieldQuery(String name) {
        this.name = name;
    }

    @Override
    public boolean matches(FieldInfo info) {
        return ((ReflectFieldInfo) info).getSource().getName().equals(name);
    }
}
