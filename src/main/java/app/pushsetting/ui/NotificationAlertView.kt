/*
 * A single callback taking the flag that the view model decides.
 */
package app.pushsetting.ui

/**
 * The push setting page as its view model sees it.
 */
interface NotificationAlertView {
    fun showPushDialogIfNeeded(showToSettings: Boolean)
}
