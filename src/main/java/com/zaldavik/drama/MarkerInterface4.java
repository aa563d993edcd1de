package com.zaldavik.drama;

// 标记接口
public interface MarkerInterface4 {
}
