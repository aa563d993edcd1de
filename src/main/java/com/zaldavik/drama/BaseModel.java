/*
 * Abstract subclass of AbstractBaseModel that adds no members of its own.
 */
package com.zaldavik.drama;

public abstract class BaseModel extends AbstractBaseModel {
}
