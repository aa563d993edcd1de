package com.zaldavik.drama;

/** Finds the class a script of the ad-quality monitor names (ClassLookupKey). */
public interface ClassResolver {
    Class resolveClass(String name, boolean initialize);
}
