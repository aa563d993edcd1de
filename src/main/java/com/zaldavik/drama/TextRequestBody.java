package com.zaldavik.drama;

import java.util.regex.Pattern;

public final class TextRequestBody extends HeaderMultiMap {
    public static final MediaType2 PLAIN_TEXT_TYPE;
    public final String content;
    public MediaType2 mediaType;

    static {
        Pattern typePattern = MediaType2.TYPE_PATTERN;
        PLAIN_TEXT_TYPE = MediaTypeParser.parse("text/plain;charset=utf-8");
    }

    public TextRequestBody(String name, String content, MediaType2 mediaType2) {
        super(name, 5);
        this.content = content;
        this.mediaType = mediaType2;
        if (content == null) {
            throw new IllegalArgumentException("the content can not be null !");
        } else if (mediaType2 == null) {
            this.mediaType = PLAIN_TEXT_TYPE;
        }
    }
}
