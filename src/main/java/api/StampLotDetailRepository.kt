package api

/** The stamp card's data; the app makes no stamp call yet. */
interface StampLotDetailRepository
