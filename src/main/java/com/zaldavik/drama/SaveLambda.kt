/*
 * Stores count in the app repository under the prefixed name built from owner.
 */
package com.zaldavik.drama

class SaveLambda(val owner: ParcelableRecord2, val count: Int) {
   suspend fun invoke() {
      val repo = AppContextProvider.getRepository()
      val prefixed = ShortPlayUtils.buildPrefixedName(owner)
      repo.saveEntry(prefixed, count)
   }
}
