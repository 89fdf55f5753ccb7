/*
 * Maps each token kind to the HTTP header name it is sent under.
 */
package app.model

/**
 * The header that carries each token.
 */
enum class AuthHeaderKey(val header: String) {
    APP_APP_TOKEN("Access-Token"),
    BRAINFORCE_TOKEN("Token"),
}
