package com.zaldavik.drama

/** The object the constructor reference of the same name makes; nothing in the tree gives it state. */
class FactoryProduct
