/*
 * Handles the tutorial's next button by moving a three-page pager forward, and on the last page
 * starts background work in the fragment's view model: one coroutine stores the muted flag,
 * another checks old-app login and storage state before calling checkVersion. The two coroutines
 * run independently in viewModelScope, so their order of completion is not fixed. Every path of
 * the second coroutine ends in checkVersion, which routes the screen onward.
 */
package tutorial

import android.view.View

import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2

import app.handler.Analytics

import jp.lantelix.pages.tutorial.TutorialFragment

import kotlinx.coroutines.launch

class NextClickListener(
    val viewPager: ViewPager2,
    val fragment: TutorialFragment
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (viewPager.currentItem) {
            0 -> {
                // Passing false jumps straight to the next page without the smooth scroll
                // animation.
                viewPager.setCurrentItem(1, false)
            }
            1 -> {
                viewPager.setCurrentItem(2, false)
            }
            2 -> {
                val viewModel = fragment.viewModel

                viewModel.viewModelScope.launch {
                    // A failure to store the flag is shown to the viewer, if it still exists, and
                    // does not stop the migration coroutine below.
                    val setResult = kotlin.runCatching {
                        viewModel.tutorialUseCase.setMuted(true)
                    }

                    setResult.exceptionOrNull()?.also {
                        viewModel.viewerRef.get()?.showError(it)
                    }
                }

                // Migrates data of the old app if needed, then continues with the version check.
                viewModel.viewModelScope.launch {
                    val isLoginResult = kotlin.runCatching { viewModel.migrationDataOldAppUseCase.isLoggedIn() }
                    if (isLoginResult.isSuccess) {
                        if (isLoginResult.getOrThrow()) {
                            val canCaptureResult = runCatching { viewModel.capturedAsyncStorageUseCase.isEnabled() }
                            if (canCaptureResult.isSuccess) {
                                if (canCaptureResult.getOrThrow()) {
                                    viewModel.checkVersion()
                                } else {
                                    // Logged in but storage not enabled: the old session is
                                    // cleared first; a failed connect is caught and ignored, and a
                                    // failed clear logs an event instead, but both still go on to
                                    // checkVersion.
                                    val clearSessionResult = runCatching { viewModel.migrationDataOldAppUseCase.clearSession() }
                                    if (clearSessionResult.exceptionOrNull() == null) {
                                        runCatching { viewModel.capturedAsyncStorageUseCase.connect() }
                                        viewModel.checkVersion()
                                    } else {
                                        viewModel.checkVersion()
                                        Analytics.logEvent("Fail to migrate data.")
                                    }
                                }
                            } else {
                                viewModel.checkVersion()
                                Analytics.logEvent("Cannot capture async storage.")
                            }
                        } else {
                            viewModel.checkVersion()
                        }
                    } else {
                        viewModel.checkVersion()
                        Analytics.logEvent("FileDatabase not found.")
                    }
                }
            }
            else -> throw IllegalStateException("next")
        }
    }
}
