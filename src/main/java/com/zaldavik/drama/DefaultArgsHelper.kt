/*
 * Declares an empty class with no members, constructor parameters or behaviour.
 */
package com.zaldavik.drama

class DefaultArgsHelper
