package com.zaldavik.drama;

/**
 * The kind of crash a {@link UserDataProvider} is asked for user data about.
 */
public class Alignment3 {
}
