package app.purchasehistory

/**
 * The injector type the app's fragment component implements; BaseBottomSheetFragment calls it as
 * FragmentComponent.
 */
interface PurchaseHistoryFragmentInjector : FragmentComponent
