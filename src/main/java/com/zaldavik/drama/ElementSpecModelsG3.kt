package com.zaldavik.drama

// Three models of an element ([ElementSpec]) that no file declares and that the tree has under no other name found:
// its appearance transition, accessibility and transform. ElementSpec only names them.

/** How an element appears or disappears ([ElementSpec.getTransitionIn], [ElementSpec.getTransitionOut]). */
class TransitionData

/** What accessibility services are told of an element ([ElementSpec.getAccessibility]). */
class AccessibilityData

/** An element's rotation about its pivot ([ElementSpec.getTransform]). */
class TransformData
