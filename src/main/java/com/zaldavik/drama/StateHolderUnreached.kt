// StateHolder.findByTypes, moved here unchanged and out of the build: it copies the image loader's decoder registry
// (the resource classes its decoders give from a type, over ConverterEntry/TypeConverter), and nothing calls it.
package com.zaldavik.drama

private class StateHolderUnreached(primary: Any?, secondary: Any?) {
    val primary: Any? = primary
    val secondary: Any? = secondary

    fun findByTypes(startType: Class<*>, endType: Class<*>): ArrayList<Any?> {
        synchronized(this) {
            val result = ArrayList<Any?>()
            val keys = primary as ArrayList<*>
            for (key in keys) {
                val group = (secondary as HashMap<String, List<ConverterEntry>>)[key as String] ?: continue
                for (entry in group) {
                    if (entry.firstType.isAssignableFrom(startType) && endType.isAssignableFrom(entry.secondType) && !result.contains(entry.secondType)) {
                        result.add(entry.secondType)
                    }
                }
            }
            return result
        }
    }
}
