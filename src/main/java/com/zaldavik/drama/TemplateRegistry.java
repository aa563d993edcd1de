package com.zaldavik.drama;

/** The template a WrappedTemplate wraps (DivEntityResolver reads it as a double value's template); no members are read. */
public final class TemplateRegistry {
}
