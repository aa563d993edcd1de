package com.zaldavik.drama

// Named as a supertype by BodyConverter alone; none of its members is known.
interface DramaFeedHandler
