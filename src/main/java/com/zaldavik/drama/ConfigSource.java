package com.zaldavik.drama;

/**
 * Abstract source of an ImageRequest.
 */
public abstract class ConfigSource {
    /**
     * Gets the ImageRequest.
     * @return ImageRequest object
     */
    public abstract ImageRequest getConfig();
}
