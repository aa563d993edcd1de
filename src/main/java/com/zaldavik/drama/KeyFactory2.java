package com.zaldavik.drama;

public interface KeyFactory2 {
    Logger3 create(String value);
}
