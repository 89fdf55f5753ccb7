/*
 * Results arrive as a list of entries, as an invalid-card notice carrying its card number, or as
 * an error.
 */
package app.emoney.history

/**
 * What the e-money history view model shows, on the card's history sheet and on the history tab.
 */
interface EmoneyHistoryViewer {
    fun showEmoneyHistory(listEmoneyHistoryView: ArrayList<EmoneyHistoryView>)
    fun showInvalidCard(cardNo: String)
    fun showError(error: Throwable)
}
