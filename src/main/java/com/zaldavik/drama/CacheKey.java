/*
 * Builds a key from an owner class, a name and an argument list for hash-based lookups. The
 * constructor reduces the owner to a class, so a Class and an instance of that class give equal
 * keys. equals and hashCode both use all three fields, so equal keys hash alike.
 */
package com.zaldavik.drama;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

public final class CacheKey {
   public final Class clazz;
   public final String name;
   public final ArrayList arguments;

   public CacheKey(Object owner, String name, ArrayList arguments) {
      Class ownerClass;
      if (owner instanceof Class) {
         ownerClass = (Class)owner;
      } else {
         // A null owner throws NullPointerException here.
         ownerClass = owner.getClass();
      }

      this.clazz = ownerClass;
      this.name = name;
      this.arguments = arguments;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other == null || CacheKey.class != other.getClass()) {
         return false;
      } else {
         CacheKey key = (CacheKey)other;
         if (!this.clazz.equals(key.clazz)) {
            return false;
         } else if (!this.name.equals(key.name)) {
            return false;
         } else {
            // List equality goes element by element and depends on order, so the same arguments in
            // another order give a different key.
            return this.arguments.equals(key.arguments);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Starts from the class hash times 31; the name and then the list hash are folded in after
      // it.
      int hash = this.clazz.hashCode() * 31;
      int combined = HashUtil.mixHash(this.name, hash, 31);
      return this.arguments.hashCode() + combined;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder(StringFog.decrypt("", ""));
      builder.append(StringFog.decrypt("", ""));
      builder.append(this.clazz);
      builder.append(StringFog.decrypt("", ""));
      builder.append(this.name);
      builder.append('\'');
      builder.append(StringFog.decrypt("", ""));
      builder.append(this.arguments);
      builder.append('}');
      return builder.toString();
   }
}
