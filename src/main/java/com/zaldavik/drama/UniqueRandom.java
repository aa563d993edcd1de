/*
 * Draws random ints that no earlier call has returned, recording every result in a shared list
 * under the class lock.
 */
package com.zaldavik.drama;

import java.util.ArrayList;
import java.util.Random;

public abstract class UniqueRandom {
    public static final ArrayList usedValues = new ArrayList();
    public static final Random random = new Random();

    public static synchronized int nextUnique(int bound) {
        int nextInt;
        boolean contains;
        synchronized (UniqueRandom.class) {
            // The range is [bound-10000, bound) above 20000 and [bound/2, bound) otherwise; for
            // example, bound 30000 gives 20000 to 29999, bound 100 gives 50 to 99, and 1025 is
            // always redrawn.
            int lowerBound = bound > 20000 ? bound - 10000 : bound / 2;
            do {
                nextInt = random.nextInt(bound - lowerBound) + lowerBound;
                if (nextInt != 1025) {
                    contains = usedValues.contains(nextInt);
                    continue;
                } else {
                    contains = true;
                    continue;
                }
            } while (contains);
            usedValues.add(Integer.valueOf(nextInt));
        }
        return nextInt;
    }
}
