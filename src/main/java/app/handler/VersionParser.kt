/*
 * Packs three dotted numbers into one integer, or returns null when the string has no such group.
 */
package app.handler

object VersionParser {
    /**
     * ex. [target] is "landing-alpha0.9.31" -> return 931
     */
    fun parseVersionNumber(target: String): Int? {
        // Minor and patch have at most two digits each, so 0.9.31 gives 0*10000 + 9*100 + 31 =
        // 931.
        return Regex(""".*?(\d+)\.(\d{1,2})\.(\d{1,2}).*""").matchEntire(target)?.destructured?.let { (major, minor, patch) ->
            major.toInt() * 10000 + minor.toInt() * 100 + patch.toInt()
        }
    }
}
