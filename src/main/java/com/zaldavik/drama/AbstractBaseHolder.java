package com.zaldavik.drama;

public abstract class AbstractBaseHolder {}
