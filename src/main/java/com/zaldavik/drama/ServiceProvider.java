package com.zaldavik.drama;

/** The service ServiceLoaderAction loads with the given class loader (implementations named in META-INF/services). */
public interface ServiceProvider {
}
