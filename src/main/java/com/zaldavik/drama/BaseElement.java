package com.zaldavik.drama;

public abstract class BaseElement {}
