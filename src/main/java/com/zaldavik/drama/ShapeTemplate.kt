package com.zaldavik.drama

import com.yandex.div.json.JsonTemplate

/** The template of a rounded-rectangle shape ([BaseTemplate] variant; resolved into a [SizeWrapper]). */
class ShapeTemplate(@JvmField val value: JsonTemplate<*>) : BaseTemplate()

/** The template of a circle shape ([BaseTemplate] variant; resolved into a ReferenceVariant). */
class ActionTemplate(@JvmField val value: JsonTemplate<*>) : BaseTemplate()
