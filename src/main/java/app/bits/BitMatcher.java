/*
 * Maps a value to the single tab id among FlyerTabs.tabIds(5) whose idOf equals it, and falls back
 * to 1 otherwise.
 */
package app.bits;

import tabs.FlyerTabs;

public final class BitMatcher {

    // Returns the only id whose value equals the argument; 1 when none or several match.
    public static int findMatch(int value) {
        int[] ids = FlyerTabs.tabIds(5);
        boolean found = false;
        int match = 0;
        boolean unique = false;
        for (int id : ids) {
            if (value == FlyerTabs.idOf(id)) {
                // A second match clears unique and stops the scan, so a value that matches two ids
                // returns 1.
                if (found) {
                    unique = false;
                    break;
                }
                found = true;
                match = id;
                unique = true;
            }
        }
        if (!unique) {
            match = 0;
        }
        // A unique match on id 0 also returns 1, because match is 0 then.
        if (match == 0) {
            return 1;
        }
        return match;
    }
}
