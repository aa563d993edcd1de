package com.zaldavik.drama;

/** Thrown by {@link LoaderRegistry#getModelLoader} when no registered loader takes the model and data classes. */
public final class NoLoaderFoundException extends RuntimeException {
    public NoLoaderFoundException(String message) {
        super(message);
    }
}
