package com.zaldavik.drama;

import com.google.common.collect.ImmutableSortedMap;
import com.google.common.collect.Ordering;
import com.google.common.collect.PeekingIterator;

import java.util.Comparator;
import java.util.Map;
import java.util.Objects;

/**
 * Adapts a comparator to one of two element shapes chosen by kind: kind 0 compares map entries by
 * key, and any other kind compares peeking iterators by their next element.
 */
public final class ComparatorAdapter implements Comparator {
   public final int kind;
   public final Comparator delegate;

   public ComparatorAdapter(int kind, Comparator delegate) {
      this.kind = kind;
      this.delegate = delegate;
   }

   @Override
   public final int compare(Object first, Object second) {
      Comparator delegate = this.delegate;
      switch(this.kind) {
         case 0:
            Map.Entry firstEntry = (Map.Entry)first;
            Map.Entry secondEntry = (Map.Entry)second;
            // Null entries fail fast with NullPointerException instead of reaching the delegate.
            Objects.requireNonNull(firstEntry);
            Objects.requireNonNull(secondEntry);
            return delegate.compare(firstEntry.getKey(), secondEntry.getKey());
         default:
            PeekingIterator firstIterator = (PeekingIterator)first;
            PeekingIterator secondIterator = (PeekingIterator)second;
            // peek does not advance either iterator, and an exhausted iterator throws
            // NoSuchElementException.
            return delegate.compare(firstIterator.peek(), secondIterator.peek());
      }
   }
}
