/*
 * Orders LongPair objects ascending by first, ignoring second; any other argument type fails the
 * cast.
 */
package app.sort;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class LongPairFirstComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((LongPair) obj).first, ((LongPair) obj2).first);
    }
}
