package com.zaldavik.drama

/** The link session AnalyticsTracker keeps ([AnalyticsTracker.linkSession]); nothing sets or reads one yet. */
class LinkSession
