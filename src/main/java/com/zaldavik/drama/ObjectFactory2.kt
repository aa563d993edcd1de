/*
 * Constructor reference, so every call returns a new PlainObject.
 */
package com.zaldavik.drama

val ObjectFactory2: () -> Any = ::PlainObject
