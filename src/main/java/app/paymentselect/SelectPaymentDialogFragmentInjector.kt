/*
 * Cast target for the fragment component in BottomSheetBaseFragment.onAttach, which calls it once
 * per fragment instance.
 */
package app.paymentselect

/**
 * The fragment component as BottomSheetBaseFragment sees it: sets SelectPaymentDialogFragment's use
 * case.
 */
interface SelectPaymentDialogFragmentInjector {
    fun injectPointDialog(selectPaymentDialogFragment: SelectPaymentDialogFragment)
}
