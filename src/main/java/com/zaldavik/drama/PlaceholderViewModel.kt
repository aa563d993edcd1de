/*
 * ViewModel with no members of its own; it adds nothing to the androidx base class.
 */
package com.zaldavik.drama

import androidx.lifecycle.ViewModel

class PlaceholderViewModel : ViewModel()
