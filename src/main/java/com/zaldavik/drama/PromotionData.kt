package com.zaldavik.drama

/** The promotion a key's request answers with ([UpgradePromotionController] keeps it). */
class PromotionData
