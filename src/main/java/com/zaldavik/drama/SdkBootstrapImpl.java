/*
 * Final subclass that adds nothing to SdkBootstrap.
 */
package com.zaldavik.drama;

public final class SdkBootstrapImpl extends SdkBootstrap {}
