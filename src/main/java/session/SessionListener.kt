/*
 * Contract for a listener that reports whether it is enabled and receives sessions identified by
 * an id.
 */
package session

interface SessionListener {

    fun isEnabled(): Boolean
    fun reportSession(sessionDetails: SessionDetails)

    data class SessionDetails(val sessionId: String)

    enum class SessionType {
        CRASHLYTICS,
        PERFORMANCE,
        MATT_SAYS_HI,
    }

}
