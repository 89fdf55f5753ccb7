/*
 * An exception with a display code, left empty when built from a message alone.
 */
package app.api.error

/**
 * The app's own error: [code] is shown in brackets after the message (ErrorDialogs).
 */
open class ApiError(val code: String, message: String) : Exception(message) {
    constructor(message: String) : this("", message)
}
