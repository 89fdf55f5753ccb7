/*
 * Converts between tab ids and button positions for the flyer hub.
 */
package tabs

/**
 * The flyer hub's five tabs in button order. A tab's id is its ordinal + 1 (0 stands for none),
 * and index is the 0-based position of its button and of its page in the nested flyer graph.
 */
enum class FlyerTabs(val index: Int) {
    /**
     * Every index equals its ordinal, so idOf(n) returns n - 1; for example idOf(3) reads
     * entries[2] and gives 2.
     */
    FLYER_LIST(0), PRODUCT_LIST(1), BONUS_POINT(2), LIMITED_PRICE(3), CALENDAR(4);

    /**
     * tabIds(3) is [1, 2, 3]; idOf with an id outside 1 to 5 throws IndexOutOfBoundsException.
     */
    companion object {
        /** Ids of the first count tabs. */
        @JvmStatic
        fun tabIds(count: Int): IntArray = IntArray(count) { it + 1 }

        /** The button position of the tab with this id. */
        @JvmStatic
        fun idOf(id: Int): Int = entries[id - 1].index
    }
}
