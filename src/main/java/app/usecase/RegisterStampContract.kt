package app.usecase

/** Stamp registration as the start and tutorial screens take it; it has no operation yet. */
interface RegisterStampContract
