/*
 * A text part whose content is required, with a null media type falling back to plain text in
 * UTF-8.
 */
package com.zaldavik.drama;


public final class TextRequestBody extends HeaderMultiMap {
    public static final MediaType PLAIN_TEXT_TYPE;
    public final String content;
    public MediaType mediaType;

    static {
        PLAIN_TEXT_TYPE = MediaType.parse("text/plain;charset=utf-8");
    }

    public TextRequestBody(String name, String content, MediaType mediaType2) {
        super(name, 5);
        this.content = content;
        this.mediaType = mediaType2;
        // Content is assigned before this check, but the throw stops construction, so no instance
        // is returned holding null content.
        if (content == null) {
            throw new IllegalArgumentException("the content can not be null !");
        } else if (mediaType2 == null) {
            this.mediaType = PLAIN_TEXT_TYPE;
        }
    }
}
