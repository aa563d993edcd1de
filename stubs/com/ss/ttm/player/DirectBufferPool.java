// Stand-in for TTVideoEngine ttm player classes (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it; loads report no fill.
package com.ss.ttm.player;

public class DirectBufferPool {
}
