package com.zaldavik.drama;

public interface EmptyMarker<T> {
}
