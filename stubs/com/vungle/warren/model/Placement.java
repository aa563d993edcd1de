// Stand-in for Vungle/Liftoff SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.vungle.warren.model;

public class Placement {
    public boolean isIncentivized() { return false; }
}
