package jp.lantelix.pages.withdrawal

/** What the withdrawal confirm dialog's withdraw button runs. */
typealias ReasonSubmitAction = () -> Unit
