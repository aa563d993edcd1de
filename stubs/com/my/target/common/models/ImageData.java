// Stand-in for the myTarget ads SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.my.target.common.models;

public class ImageData {
}
