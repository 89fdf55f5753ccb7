/*
 * Adapts an index callback to selectItem, with force set to true.
 */
package app.calendar

internal class SelectDateCallback(private val viewModel: FlyerEventCalendarViewModel) : (Int) -> Unit {
    override fun invoke(index: Int) = viewModel.selectItem(index, true)
}
