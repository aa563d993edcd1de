package com.zaldavik.drama

import java.lang.reflect.Field

// A FieldInfo over a reflected field.
class ReflectFieldInfo(val source: Field) : FieldInfo
