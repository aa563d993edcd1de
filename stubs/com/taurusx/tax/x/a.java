// Stand-in for the TaurusX ads SDK (not served): declares just the members the app calls, under the names it calls them.
package com.taurusx.tax.x;

public class a {
}
