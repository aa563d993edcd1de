// A field of EventHolder's companion moved here unchanged, out of the build: nothing reads or sets it, and its element
// type H5EventData2 is declared by no file of the tree.
package com.zaldavik.drama

private object EventHolderUnreached {
        lateinit var transformedEvents: MutableList<H5EventData2>
}
