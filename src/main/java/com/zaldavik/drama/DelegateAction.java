package com.zaldavik.drama;

/** The action a {@link ValueHolder8} holds. */
public class DelegateAction {
}
