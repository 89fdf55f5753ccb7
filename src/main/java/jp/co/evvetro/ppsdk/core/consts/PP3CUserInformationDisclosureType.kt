package jp.co.evvetro.ppsdk.core.consts

/** 利用者情報の開示の表示方法 */
enum class PP3CUserInformationDisclosureType { WebView, Dialog, LowerHalfView }
