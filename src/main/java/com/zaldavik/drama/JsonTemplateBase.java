package com.zaldavik.drama;

/** The value templates an entity resolver tells apart (WrappedTemplate, LongVariantTemplate); no members are read. */
public abstract class JsonTemplateBase {
}
