/*
 * Abstract subtype of BaseElement that adds no members of its own.
 */
package com.zaldavik.drama;

public abstract class BaseContainer extends BaseElement {
}
