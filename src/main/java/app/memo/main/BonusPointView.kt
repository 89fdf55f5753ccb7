/*
 * Three callbacks from the bonus point view model; memo outcomes arrive as one already-registered
 * Boolean, not a MemoRegisterResult.
 */
package app.memo.main

/**
 * The bonus-point screen as its view model sees it.
 */
interface BonusPointView {
    fun updateBonusPoints(bonusPointViews: ArrayList<FlyerBonusPointListItem>)

    fun showError(error: Throwable)

    fun showMemoResult(alreadyRegistered: Boolean)
}
