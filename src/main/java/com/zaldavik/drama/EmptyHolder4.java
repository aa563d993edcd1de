/*
 * An empty final class with no state and no behavior.
 */
package com.zaldavik.drama;

public final class EmptyHolder4 {

}
