/*
 * Forwards the row position captured at bind time to the adapter's onClick.
 */
package app.mystore.select

import android.view.View

internal class StoreClickListener(
    private val adapter: StoreSelectAdapter,
    private val position: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.onClick.invoke(position)
    }
}
