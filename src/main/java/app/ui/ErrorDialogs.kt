/*
 * Decides how to react to a thrown error and, in most cases, shows it in an error dialog. Client
 * errors with certain detail codes are dropped silently, and a server 401 with an empty detail
 * code starts a logout instead of showing a dialog. Any other error is turned into message text
 * according to its type and shown in a MessageDialogFragment, and the maintenance detail code adds
 * a second dialog. ErrorDialogs forwards to the extension for callers without an Activity
 * receiver.
 */
package app.ui

import android.app.Activity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewModelScope
import app.api.error.ApiError
import app.api.error.HttpApiException
import app.api.error.HttpClientException
import app.api.error.HttpServerException
import app.dialog.MessageDialogFragment
import app.entrypoint2.MarkFlagAction
import app.entrypoint2.LogoutAction
import jp.lantelix.R
import jp.lantelix.entrypoint.EntrypointActivity
import kotlinx.coroutines.launch
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

/**
 * 共通的なエラーダイアログ表示処理
 */
fun Activity.showError(
    error: Throwable,
    fragmentManger: FragmentManager,
) {
    if (error is HttpApiException && error is HttpClientException && error.detailCode in arrayOf(
            "400801",
            "401010",
            "409001"
        )
    ) {
        // 認証エラーの場合はダイアログを表示しない
        return
    } else if (error is HttpApiException && error is HttpServerException && error.statusCode == 401 && error.detailCode.isEmpty()) {
        // 401エラーの場合は、ログアウト
        val entrypointActivity = this as EntrypointActivity
        val viewModel = entrypointActivity.navViewModel
        val clearLoadedStatus = MarkFlagAction(entrypointActivity)
        viewModel.loading.value = true
        // Loading is raised first, then logout runs in viewModelScope, so it is not tied to this
        // call, which returns without showing a dialog.
        viewModel.viewModelScope.launch { LogoutAction(viewModel, clearLoadedStatus)() }
        return
    }

    val message = when (error) {
        // エラーコードが設定されている場合はエラーコード付きで表示
        is HttpClientException -> {
            val baseMessage = getString(R.string.error_app_api_500)
            val errorCode = error.code

            // The base text comes from a resource and the code is appended in brackets. The
            // exception message is inserted only when the code contains HE09. For example, code
            // HE0912 gives base, message, [HE0912], while code C1 gives base, [C1].
            if (errorCode.isNotEmpty()) {
                // errorCodeにHE09が含まれる場合はエラーメッセージも表示
                if (errorCode.contains("HE09")) {
                    "$baseMessage${error.message ?: ""}[$errorCode]"
                } else {
                    "$baseMessage[$errorCode]"
                }
            } else {
                baseMessage
            }
        }

        is HttpServerException -> {
            // エラーコードが設定されている場合はエラーコード付きで表示
            val baseMessage = error.message ?: ""
            // An empty code is mapped to null so the elvis falls back to the bare message; for
            // example, message Fail with code E5 gives Fail[E5].
            error.code.ifEmpty { null }?.let { "$baseMessage[$it]" } ?: baseMessage
        }

        is UnknownHostException,
        -> getString(R.string.error_app_api_out_of_service)

        is CancellationException,
        -> getString(R.string.app_dialog_message_error)

        else -> {
            // Only errors that are neither client nor server exceptions reach here, and the
            // network check runs before the maintenance check.
            when {
                // 通信エラー
                error.isNetworkError() -> getString(R.string.error_app_api_out_of_service)
                // メンテナンスコード
                error is HttpApiException && error.detailCode == "400800" -> {
                    getString(R.string.error_app_api_maintenance)
                }
                // アプリ独自のApiError
                error is ApiError -> {
                    val baseMessage = error.message ?: ""
                    error.code.takeIf { it.isNotEmpty() }?.let { "$baseMessage[$it]" }
                        ?: baseMessage
                }
                // それ以外はエラーメッセージをそのまま表示
                else -> error.message ?: ""
            }
        }
    }

    val (dialog, tag) = MessageDialogFragment.newInstance(
        true,
        false,
        message,
        null,
        null,
        getString(R.string.app_dialog_title_error),
    ) to "e"
    fragmentManger.beginTransaction().add(dialog, tag).commitAllowingStateLoss()

    // メンテナンスの場合はメンテナンスエラーも表示
    if (error is HttpApiException && error.detailCode == "400800") {
        val (dialog, tag) = MessageDialogFragment.newInstance(
            true,
            false,
            getString(R.string.error_app_api_maintenance),
            null,
            null,
            getString(R.string.app_dialog_title_error),
        ) to "e"
        fragmentManger.beginTransaction().add(dialog, tag).commitAllowingStateLoss()
    }
}

/**
 * The form of [showError] that callers without the Activity receiver use.
 */
object ErrorDialogs {
    fun showError(activity: Activity, error: Throwable, fragmentManager: FragmentManager) =
        activity.showError(error, fragmentManager)
}
