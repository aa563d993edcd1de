package com.zaldavik.drama;

/** The model side of the image loader's registry ({@link LoadRegistry}): the classes registered per model class. */
public final class ModelRegistry {
    public final ModelClassRegistry classRegistry = new ModelClassRegistry();
}
