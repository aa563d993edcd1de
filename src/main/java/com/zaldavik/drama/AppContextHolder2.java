/*
 * Final subclass of AppContext that declares no members of its own.
 */
package com.zaldavik.drama;

public final class AppContextHolder2 extends AppContext {}
