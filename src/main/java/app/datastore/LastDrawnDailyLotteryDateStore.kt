package app.datastore

/**
 * The stored date of the last daily lottery draw ("lastDrawnDailyLotteryDate"), which has no
 * screen yet.
 */
interface LastDrawnDailyLotteryDateStore
