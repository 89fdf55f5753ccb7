/*
 * Defines the calls that reach the sheet: the history list to show, or an error.
 */
package app.cards

/**
 * What the point history's view model and CardLoadTask show on the sheet.
 */
interface CardViewer {
    fun showItems(pointHistoryViews: ArrayList<PointHistoryView>)
    fun showError(error: Throwable)
}
