package com.zaldavik.drama

/**
 * The kinds of ad callback event a [TrackingEvent] carries (Mapper.buildDescription words each one);
 * the events with a ratio, an amount or a headline and caption are told apart by kind.
 */
enum class AdEventKind {
    Milestone,
    Gallery,
    Hilite,
    Photo,
    Media,
    Receipt,
    Moment,
    Alert,
    Access,
    Visit,
    Habit,
    System,
}
