// A field of ShortPlayHostFragment moved here unchanged, out of the build: nothing reads it, and kind 0 of
// ShortPlayCallback (a Function0 kind class, of which only kind 26, the unlock ad's on-shown action, is written) is
// built nowhere else, so what it did is not known.
package com.zaldavik.drama

private class ShortPlayHostFragmentUnreached {
    private val wrapper: ShortPlayCallback = ShortPlayCallback(this, 0)
}
