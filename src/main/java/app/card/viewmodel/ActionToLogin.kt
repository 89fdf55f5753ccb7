/*
 * Navigation action toward login whose only argument is the from string; equality, hash and text
 * form all use just that value.
 */
package app.card.viewmodel

import android.os.Bundle
import androidx.navigation.NavDirections
import jp.lantelix.R

/**
 * カード画面からログイン画面へ遷移する際に使用する action。
 */
class ActionToLogin(
    val from: String = "1",
) : NavDirections {
    /**
     * 遷移先の action id。
     */
    override val actionId: Int = R.id.action_to_login

    override fun hashCode(): Int = from.hashCode()

    /**
     * 遷移元フラグを付与した引数 Bundle を返す。
     */
    override val arguments: Bundle
        get() = Bundle().apply {
            // A new Bundle is built on each read, so callers never share one instance; the key is
            // "from", and without an explicit value it holds "1".
            putString("from", from)
        }

    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (other !is ActionToLogin) {
            false
        } else if (from != other.from) {
            false
        } else {
            true
        }
    }

    override fun toString(): String = "ActionToLogin(from=$from)"
}
