/*
 * Immutable two-value holder with value-based equality, hashing and a readable string form.
 */
package util;

public final class Pair2<F, S> {
    public final F first;
    public final S second;

    @SuppressWarnings("unchecked")
    public Pair2(F first, S second) {
        super();
        this.first = (F) first;
        this.second = (S) second;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equal_second = false;
        if (!(obj instanceof Pair2)) {
            return false;
        }
        Pair2<?, ?> other = (Pair2<?, ?>) obj;
        Object obj_first = other.first;
        Object obj2_first = this.first;
        // Null-safe comparison: identical references, including both null, match; otherwise the
        // other pair's element equals decides. The first elements must match before the second
        // elements are checked.
        if (obj_first == obj2_first || (obj_first != null && obj_first.equals(obj2_first))) {
            Object obj_second = other.second;
            Object obj2_second = this.second;
            if (obj_second == obj2_second || (obj_second != null && obj_second.equals(obj2_second))) {
                equal_second = true;
            }
        }
        return equal_second;
    }

    @Override
    public final int hashCode() {
        F first = this.first;
        int firstHash = first == null ? 0 : first.hashCode();
        S second = this.second;
        int secondHash = second == null ? 0 : second.hashCode();
        // XOR makes the hash order-insensitive: (1, 2) and (2, 1) both hash to 3 even though they
        // are unequal. Null parts count as 0.
        return secondHash ^ firstHash;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // For first "a" and second "b", this produces Pair{a b}.
        stringBuilder.append("Pair{");
        stringBuilder.append(this.first);
        stringBuilder.append(" ");
        stringBuilder.append(this.second);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
