package com.zaldavik.drama;

/** The root element of a layout: the element RootTemplateHolder holds. */
public final class Template {
}
