package api

/** Stamp registration; the app makes no stamp call yet. */
interface RegisterStampRepository
