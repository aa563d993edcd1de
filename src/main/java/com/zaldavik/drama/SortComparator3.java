/*
 * Four orderings share one class, and target's type must suit the kind. Kind 0 ranks DramaSummary
 * items by the ordinal of the Category that Mapper.classifyRatio gives. Kind 1 wraps another
 * SortComparator3 and breaks its ties by timestamp. Kind 2 and kinds above 3 order items by where
 * their sourceId sits in a list held by a QueueRepository or a FeedViewModel. Kind 3 orders
 * reflective Methods by their parameter types.
 */
package com.zaldavik.drama;

import java.lang.reflect.Method;
import java.util.Comparator;

import kotlin.NoWhenBranchMatchedException;
import kotlin.comparisons.ComparisonsKt;

// Multi-purpose comparator; the ordering used is selected by kind.
public final class SortComparator3 implements Comparator {
    public final int kind;
    public final Object target;

    public SortComparator3(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int i = this.kind;
        switch (i) {
            case 0:
                // The rank equals the category's ordinal for 0 to 3; a category with a higher
                // ordinal throws NoWhenBranchMatchedException.
                Category category = Mapper.classifyRatio((DramaSummary) obj);
                ((SeedSampler) this.target).getClass();
                int rank;
                switch (category.ordinal()) {
                    case 0:
                        rank = 0;
                        break;
                    case 1:
                        rank = 1;
                        break;
                    case 2:
                        rank = 2;
                        break;
                    case 3:
                        rank = 3;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                Integer num = rank;
                Category category2 = Mapper.classifyRatio((DramaSummary) obj2);
                int rank2;

                switch (category2.ordinal()) {
                    case 0:
                        rank2 = 0;
                        break;
                    case 1:
                        rank2 = 1;
                        break;
                    case 2:
                        rank2 = 2;
                        break;
                    case 3:
                        rank2 = 3;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                // For categories with ordinals 2 and 0 this gives a positive result, so the second
                // item sorts first.
                return ComparisonsKt.compareValues(num, rank2);
            case 1:
                SortComparator3 comparator2 = (SortComparator3) this.target;
                // For equal primary results, items stamped 100 and 200 compare as
                // compareValues(200, 100), which is positive, so the 200 item comes first.
                int compare = comparator2.compare(obj, obj2);
                if (compare == 0) {
                    // Newest first when the primary order is equal.
                    return ComparisonsKt.compareValues(Long.valueOf(((DramaSummary) obj2).getTimestamp()), Long.valueOf(((DramaSummary) obj).getTimestamp()));
                }
                return compare;
            case 2:
                Object obj3 = this.target;
                DramaSummary item = (DramaSummary) obj;
                QueueRepository db = (QueueRepository) obj3;
                // indexOf gives -1 for a sourceId not in the cached tracks, so unlisted items sort
                // before every listed one.
                Integer num2 = db.getCachedTracks().indexOf(item.sourceId);
                DramaSummary item2 = (DramaSummary) obj2;
                int index2 = db.getCachedTracks().indexOf(item2.sourceId);
                return ComparisonsKt.compareValues(num2, index2);
            case 3:
                Method method1 = (Method) obj;
                Method method2 = (Method) obj2;
                Class<?>[] parameterTypes = method1.getParameterTypes();
                Class<?>[] parameterTypes2 = method2.getParameterTypes();
                // The loop bounds come from the first method alone, so the second must have at
                // least as many parameters or indexing parameterTypes2 throws.
                int length = parameterTypes.length;
                for (int index = 0; index < length; ++index) {
                    if (!parameterTypes[index].equals(parameterTypes2[index])) {
                        Class<?> firstType = parameterTypes[index];
                        JsonFormat jsonFormat = (JsonFormat) this.target;
                        jsonFormat.getClass();
                        // The more general parameter type sorts after the more specific one.
                        if (JsonFormat.wrapPrimitive(firstType).isAssignableFrom(JsonFormat.wrapPrimitive(parameterTypes2[index]))) {
                            return 1;
                        }
                        return -1;
                    }
                }
                // Reached when every compared position matches, including when the first method
                // has no parameters.
                return 0;
            default:
                Object obj4 = this.target;
                DramaSummary item3 = (DramaSummary) obj;
                FeedViewModel vd = (FeedViewModel) obj4;
                // As in kind 2, a sourceId absent from items gets -1 and sorts ahead of all
                // present ones.
                Integer num3 = vd.items.indexOf(item3.sourceId);
                DramaSummary item4 = (DramaSummary) obj2;
                int index3 = vd.items.indexOf(item4.sourceId);
                return ComparisonsKt.compareValues(num3, index3);
        }
    }
}
