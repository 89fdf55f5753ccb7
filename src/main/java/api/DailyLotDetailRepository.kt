package api

/** The daily lottery's data; the app makes no lottery call yet. */
interface DailyLotDetailRepository
