/*
 * Immutable record of one ad or event entry: a name, a description, image and link URLs, and a
 * nullable sortOrder, all set once by the constructor.
 */
package com.zaldavik.drama;

public final class AdEventInfo {
    public final String description;
    public final String imageUrl;
    public final String linkUrl;
    public final String name;
    public final Integer sortOrder;

    public AdEventInfo(String name, String description, String imageUrl, String linkUrl, Integer sortOrder) {
        this.name = name;
        this.description = description;
        this.imageUrl = imageUrl;
        this.linkUrl = linkUrl;
        this.sortOrder = sortOrder;
    }
}
