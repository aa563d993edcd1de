/*
 * Wraps one DivTemplateWrapper as a ValueContainer, set once at construction.
 */
package com.zaldavik.drama;

public final class ContentHolder extends ValueContainer {
   public final DivTemplateWrapper content;

   public ContentHolder(DivTemplateWrapper content) {
      this.content = content;
   }
}
