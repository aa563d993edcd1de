/*
 * Abstract subclass of AbstractHolder that declares no members of its own.
 */
package com.zaldavik.drama;

public abstract class AbstractBaseModel extends AbstractHolder {
}
