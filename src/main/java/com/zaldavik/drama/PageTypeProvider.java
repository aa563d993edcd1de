/*
 * Lets a component report which page type it represents through a single getter.
 */
package com.zaldavik.drama;

public interface PageTypeProvider {
    PageType getPageType();
}
