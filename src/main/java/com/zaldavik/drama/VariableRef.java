package com.zaldavik.drama;

/** A variable of an ad-quality monitor's script, by its name. */
public abstract class VariableRef extends ChainedHandler {
    public final String name;

    public VariableRef(String name) {
        this.name = name;
    }
}
