package com.zaldavik.drama

/** An ad scene of a player screen: one ad slot style of its ad policy ([PlayerAdPolicy.getItems]). */
typealias AdScene = Token
