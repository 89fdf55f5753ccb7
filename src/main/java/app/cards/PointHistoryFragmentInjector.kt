/*
 * BaseBottomSheetFragment casts its component to this, and injectCouponSheet takes the point
 * history sheet.
 */
package app.cards

/**
 * The fragment component as BaseBottomSheetFragment sees it: fills PointHistoryFragment's fields.
 */
interface PointHistoryFragmentInjector {
    fun injectCouponSheet(pointHistoryFragment: PointHistoryFragment)
}
