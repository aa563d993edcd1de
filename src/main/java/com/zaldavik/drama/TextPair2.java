package com.zaldavik.drama;

// 字符串对
public final class TextPair2 {
    public String first;  // 第一个字符串
    public String second; // 第二个字符串
}
