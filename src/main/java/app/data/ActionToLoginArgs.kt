/*
 * Navigation directions for the login action that carry a single "from" string, "1" by default, as
 * a Bundle argument. Equality and hashing use only from, so two instances with equal from values
 * compare equal.
 */
package app.data

import android.os.Bundle
import androidx.navigation.NavDirections
import jp.lantelix.R

class ActionToLoginArgs(
    val from: String = "1"
) : NavDirections {
    override val actionId: Int = R.id.action_to_login

    override val arguments: Bundle
        get() {
            // A fresh Bundle is built on every read of arguments.
            val result = Bundle()
            result.putString("from", this.from)
            return result
        }

    override fun toString(): String = "ActionToLogin(from=" + from + ")"

    override fun hashCode(): Int = this.from.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToLoginArgs) return false
        return this.from == other.from
    }
}
