/*
 * Lookup table from a ControlViewType3 ordinal to a case number used when switching on that enum.
 * Ordinals 1 to 5 map to themselves, and every other slot, including ordinal 0, stays 0.
 */
package com.zaldavik.drama;

public abstract class ShortPlayTypeSwitchMap {
   public static final int[] $EnumSwitchMapping$0;

   static {
      // Sized by the enum's constant count so that any ordinal can index it.
      int[] mapping = new int[ControlViewType3.values().length];

      try {
         mapping[1] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         mapping[2] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         mapping[3] = 3;
      } catch (NoSuchFieldError e) {
      }

      try {
         mapping[4] = 4;
      } catch (NoSuchFieldError e) {
      }

      try {
         mapping[5] = 5;
      } catch (NoSuchFieldError e) {
      }

      $EnumSwitchMapping$0 = mapping;
   }
}
