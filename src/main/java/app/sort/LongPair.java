/*
 * Immutable holder for two long values, read through its public fields.
 */
package app.sort;

public final class LongPair {
    public final long first;
    public final long second;

    public LongPair(int unused, long first, long second) {
        this.first = first;
        this.second = second;
    }
}
