/*
 * Empty abstract base that makes its subclasses Java-serializable.
 */
package com.zaldavik.drama;

import java.io.Serializable;

public abstract class SerializableBase implements Serializable {
}
