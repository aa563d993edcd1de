package com.zaldavik.drama

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

/*
 * The fragment calls under the names the first commit's screens use.
 */

/** [FragmentManager.beginTransaction]. */
fun FragmentManager.zZ5Z2(): FragmentTransaction = beginTransaction()

/** [FragmentTransaction.replace] with a tag. */
fun FragmentTransaction.zz5zz(containerViewId: Int, fragment: Fragment, tag: String?): FragmentTransaction =
    replace(containerViewId, fragment, tag)

/** [FragmentTransaction.commit]. */
fun FragmentTransaction.zZ5Z2(): Int = commit()
