/*
 * HiltEmoneyHistoryFragmentBase casts its component to this and passes itself to
 * injectSettingsDialog.
 */
package app.emoney.history

/**
 * The fragment component as HiltEmoneyHistoryFragmentBase sees it: fills EmoneyHistoryFragment's
 * fields.
 */
interface EmoneyHistoryFragmentInjector {
    fun injectSettingsDialog(emoneyHistoryFragment: EmoneyHistoryFragment)
}
