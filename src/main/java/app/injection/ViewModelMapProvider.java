package app.injection;

import androidx.lifecycle.n0_2;

import java.util.Arrays;
import java.util.Objects;

import jp.lantelix.pages.information.InformationViewModel;
import jp.lantelix.pages.informationdetail.InformationDetailViewModel;

/**
 * Maps view model class names to providers that build each view model from stateHandle.
 */
public final class ViewModelMapProvider extends ViewModelComponentBase {

    public SwitchingViewModelProvider<InformationDetailViewModel> informationDetailProvider;

    public SwitchingViewModelProvider<InformationViewModel> informationProvider;

    public final n0_2 stateHandle;

    /**
     * One class serves both view models; the id picks which one get() builds.
     */
    public static final class SwitchingViewModelProvider<T> implements t8.a_2<T> {

        public final ViewModelMapProvider viewModelMapProvider;

        public final int id;

        public SwitchingViewModelProvider(ViewModelMapProvider viewModelMapProvider, int id) {
            this.viewModelMapProvider = viewModelMapProvider;
            this.id = id;
        }

        /**
         * Every call builds a new view model. Any id other than 0 or 1 raises AssertionError
         * carrying that id.
         */
        @Override
        public final T get() {
            ViewModelMapProvider viewModelMapProvider = this.viewModelMapProvider;
            int id = this.id;
            if (id == 0) {
                return (T) new InformationDetailViewModel(viewModelMapProvider.stateHandle);
            } else if (id == 1) {
                return (T) new InformationViewModel(viewModelMapProvider.stateHandle);
            } else {
                throw new AssertionError(this.id);
            }
        }
    }

    public ViewModelMapProvider(AppComponent appComponent, ApplicationComponentImpl applicationComponentImpl, n0_2 stateHandle) {
        this.stateHandle = stateHandle;
        // These ids must match the branches in get(): 0 for the detail view model, 1 for the list.
        this.informationDetailProvider = new SwitchingViewModelProvider<>(this, 0);
        this.informationProvider = new SwitchingViewModelProvider<>(this, 1);
    }

    @Override
    public final b5.i_2 a() {
        SwitchingViewModelProvider<InformationDetailViewModel> detailProvider = this.informationDetailProvider;
        SwitchingViewModelProvider<InformationViewModel> listProvider = this.informationProvider;
        c3.v_2.b("jp.lantelix.pages.informationdetail.InformationDetailViewModel", detailProvider);
        c3.v_2.b("jp.lantelix.pages.information.InformationViewModel", listProvider);
        // Keys and values alternate: a key sits at an even index and its value right after it, so
        // index ^ 1 flips between the two (0 ^ 1 = 1, 3 ^ 1 = 2).
        Object[] entries = {"jp.lantelix.pages.informationdetail.InformationDetailViewModel", detailProvider, "jp.lantelix.pages.information.InformationViewModel", listProvider};
        d.c_2.h(2, 2);
        int tableSize = b5.f_2.g(2);
        // hash & mask always lands in 0..tableSize-1. Probing reaches every bucket only when
        // tableSize is a power of two.
        int mask = tableSize - 1;
        Object table;
        b5.d_2 duplicate = null;
        // Open-addressed hash table of entry offsets; the element width depends on the table size.
        if (tableSize <= 128) {
            byte[] byteTable = new byte[tableSize];
            table = byteTable;
            // -1 marks a bucket empty. Read unsigned it comes back as 255, so a stored offset must
            // stay below 255.
            Arrays.fill(byteTable, (byte) -1);
            int entryIndex = 0;
            int count = 0;
            while (entryIndex < 2) {
                // This is where the pair ends up after compaction. count lags entryIndex once a
                // duplicate key has been dropped.
                int targetIndex = count * 2;
                int sourceIndex = (entryIndex * 2) + 0;
                Object key = entries[sourceIndex];
                Objects.requireNonNull(key);
                Object value = entries[sourceIndex ^ 1];
                Objects.requireNonNull(value);
                int hash = c3.a0_2.d(key.hashCode());
                // Linear probing: on a clash with a different key, move to the next bucket. The
                // table must keep an empty bucket, or this loop never ends.
                while (true) {
                    int bucket = hash & mask;
                    int slot = byteTable[bucket] & 255;
                    if (slot == 255) {
                        byteTable[bucket] = (byte) targetIndex;
                        // An earlier duplicate left a gap, so this pair moves down to close it.
                        if (count < entryIndex) {
                            entries[targetIndex] = key;
                            entries[targetIndex ^ 1] = value;
                        }
                        count++;
                        break;
                    } else if (key.equals(entries[slot])) {
                        int valueIndex = slot ^ 1;
                        Object previousValue = entries[valueIndex];
                        Objects.requireNonNull(previousValue);
                        duplicate = new b5.d_2(key, value, previousValue);
                        entries[valueIndex] = value;
                        break;
                    } else {
                        hash++;
                    }
                }
                entryIndex++;
            }
            // Fewer than two stored pairs means a duplicate was seen. The wrapped array carries it
            // to the check at the end.
            if (count != 2) {
                table = new Object[]{table, count, duplicate};
            }
        } else if (tableSize <= 32768) {
            short[] shortTable = new short[tableSize];
            table = shortTable;
            Arrays.fill(shortTable, (short) -1);
            int entryIndex = 0;
            int count = 0;
            while (entryIndex < 2) {
                int targetIndex = count * 2;
                int sourceIndex = (entryIndex * 2) + 0;
                Object key = entries[sourceIndex];
                Objects.requireNonNull(key);
                Object value = entries[sourceIndex ^ 1];
                Objects.requireNonNull(value);
                int hash = c3.a0_2.d(key.hashCode());
                while (true) {
                    int bucket = hash & mask;
                    int slot = shortTable[bucket] & 65535;
                    if (slot == 65535) {
                        shortTable[bucket] = (short) targetIndex;
                        if (count < entryIndex) {
                            entries[targetIndex] = key;
                            entries[targetIndex ^ 1] = value;
                        }
                        count++;
                        break;
                    } else if (key.equals(entries[slot])) {
                        int valueIndex = slot ^ 1;
                        Object previousValue = entries[valueIndex];
                        Objects.requireNonNull(previousValue);
                        duplicate = new b5.d_2(key, value, previousValue);
                        entries[valueIndex] = value;
                        break;
                    } else {
                        hash++;
                    }
                }
                entryIndex++;
            }
            if (count != 2) {
                table = new Object[]{table, count, duplicate};
            }
        } else {
            int[] intTable = new int[tableSize];
            table = intTable;
            Arrays.fill(intTable, -1);
            int entryIndex = 0;
            int count = 0;
            while (entryIndex < 2) {
                int targetIndex = count * 2;
                int sourceIndex = (entryIndex * 2) + 0;
                Object key = entries[sourceIndex];
                Objects.requireNonNull(key);
                Object value = entries[sourceIndex ^ 1];
                Objects.requireNonNull(value);
                int hash = c3.a0_2.d(key.hashCode());
                while (true) {
                    int bucket = hash & mask;
                    int slot = intTable[bucket];
                    if (slot == -1) {
                        intTable[bucket] = targetIndex;
                        if (count < entryIndex) {
                            entries[targetIndex] = key;
                            entries[targetIndex ^ 1] = value;
                        }
                        count++;
                        break;
                    } else if (key.equals(entries[slot])) {
                        int valueIndex = slot ^ 1;
                        Object previousValue = entries[valueIndex];
                        Objects.requireNonNull(previousValue);
                        duplicate = new b5.d_2(key, value, previousValue);
                        entries[valueIndex] = value;
                        break;
                    } else {
                        hash++;
                    }
                }
                entryIndex++;
            }
            if (count != 2) {
                table = new Object[]{table, count, duplicate};
            }
        }
        // A bare table means no duplicate was found; only then is the result built.
        if (!(table instanceof Object[])) {
            return new b5.i_2<>(2, table, entries);
        }
        Object[] tableWithDuplicate = (Object[]) table;
        b5.d_2 duplicateEntry = (b5.d_2) tableWithDuplicate[2];
        duplicateEntry.getClass();
        throw new IllegalArgumentException("Multiple entries with same key: " + String.valueOf(duplicateEntry.a) + "=" + String.valueOf(duplicateEntry.b) + " and " + String.valueOf(duplicateEntry.a) + "=" + String.valueOf(duplicateEntry.c));
    }
}
