package com.zaldavik.drama;

/** The data of the action kind ValueTemplate. */
public final class TemplateValue {
}
