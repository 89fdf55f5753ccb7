package app.datastore

/**
 * The stored stamp card ("currentStamps") of the stamp lottery, which has no screen yet.
 */
interface CurrentStampsStore
