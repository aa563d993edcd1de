package com.zaldavik.drama;

/** The ad-quality monitor's hooks into a network's native content ads: the owner of {@link CallToActionExtractor}. */
public final class ContentAdMapper {
}
