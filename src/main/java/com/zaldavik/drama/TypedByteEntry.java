package com.zaldavik.drama;

/**
 * Abstract Rule carrying one byte type code, fixed at construction.
 */
public abstract class TypedByteEntry extends Rule {

  public final byte typeCode;

  public TypedByteEntry(byte typeCode) {
    this.typeCode = typeCode;
  }
}
