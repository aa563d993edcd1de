// Stand-in for Moloco SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.moloco.sdk.internal.ortb.model

class z2Zz2(a0: UInt, a1: Any?)

class z2Z5z(a0: Any?)

class z(a0: Any?)

class Z55Z2

class ZZz5z(a0: Any?, a1: Any?, a2: Any?, a3: Any?, a4: Any?)

enum class zz5zz

enum class Z2z
