/*
 * Wraps a message as an ApiError carrying the fixed error code "DC".
 */
package app.api.error

class DefaultApiError(errorMessage: String) : ApiError("DC", errorMessage)
