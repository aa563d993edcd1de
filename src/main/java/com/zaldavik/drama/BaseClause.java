package com.zaldavik.drama;

/** A clause of a style rule, known by its keyword ({@link UseClause}). */
public abstract class BaseClause {
    public abstract String getKeyword();
}
