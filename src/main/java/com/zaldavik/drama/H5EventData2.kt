package com.zaldavik.drama

/** One H5 page event, as EventHolder's transformedEvents holds it. */
class H5EventData2
