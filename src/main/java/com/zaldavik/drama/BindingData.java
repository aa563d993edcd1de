package com.zaldavik.drama;

/** A template of a variable value: the template BindingResult wraps. */
public final class BindingData {
}
