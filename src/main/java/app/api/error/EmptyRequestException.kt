/*
 * Signals an empty request as an ApiError whose error code is blank.
 */
package app.api.error

class EmptyRequestException(msg: String) : ApiError("", msg) {
}
