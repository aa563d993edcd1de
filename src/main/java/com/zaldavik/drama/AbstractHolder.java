/*
 * Abstract subclass of AbstractBaseHolder that adds no members of its own.
 */
package com.zaldavik.drama;

public abstract class AbstractHolder extends AbstractBaseHolder {}
