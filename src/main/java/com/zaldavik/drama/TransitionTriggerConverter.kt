package com.zaldavik.drama

/** What starts an element's transitions: a change of its data, of its state, or of its visibility. */
enum class TransitionTriggerConverter(@JvmField val propertyNames: String) {
    DATA_CHANGE("data_change"), STATE_CHANGE("state_change"), VISIBILITY_CHANGE("visibility_change");

    companion object {
        /** Reads a trigger from its JSON name. */
        @JvmField val FROM_STRING: PropertyNames = PropertyNames.propertyNamesO

        @JvmField val converter: PropertyNames = FROM_STRING

        @JvmField val CONVERTER: PropertyNames = FROM_STRING

        /** Writes a trigger as its JSON name. */
        @JvmField val TO_STRING: PropertyNames = PropertyNames.propertyNamesP
    }
}
