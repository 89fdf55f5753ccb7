/*
 * Shows the chosen store's flyer widget in a WebView and prompts the user to turn on push
 * notifications. onViewCreated starts loadStores. The view model answers through onMystoresLoaded,
 * which saves the list and selected index and loads the widget. A later store choice comes back
 * through onActivityResult under myStoreRequestCode and uses the saved list. On each resume,
 * checkNotificationAlert may call showPushDialogIfNeeded. The dialog's answer returns under
 * notificationRequestCode and either opens notification settings and saves the last-seen date, or
 * stops the PPSDKManager service.
 */
package jp.lantelix.pages.flyer.flyerlist

import android.annotation.SuppressLint
import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import androidx.core.app.NotificationManagerCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.AndroidEntryPoint
import app.card.viewmodel.NavigationClickListener
import app.dialog.ConfirmDialogFragment
import app.dialog2.FragmentClickListener
import java.lang.ref.WeakReference
import javax.inject.Inject
import jp.lantelix.MainApplication
import jp.lantelix.R
import jp.lantelix.databinding.WebviewLoadingBinding
import jp.co.evvetro.ppsdk.core.PPSDKManager
import kotlinx.coroutines.launch
import app.model2.MyStore
import app.mystore.select.HiltFlyerListFragment
import app.mystore.select.ListCallback
import app.mystore.select.MystoreSelectViewModel
import app.mystore.select.MystoreViewModelFactory
import app.mystore.select.checkNotificationAlert
import app.mystore.select.loadStores
import app.mystore.select.saveLastSeenDate
import app.ui.ErrorDialogs
import app.ui.IntentHelpers
import app.ui.setVisible
import app.usecase.DateStore
import app.usecase.LocalDataStore
import app.webview.FlyerWebViewHelper

@AndroidEntryPoint
class FlyerListFragment : HiltFlyerListFragment(R.layout.page_flyer_list), ListCallback {

  companion object {
    const val DEFAULT_INDEX = 0
  }

  @Inject lateinit var myStoreUseCase: LocalDataStore
  @Inject lateinit var notificationAlertDialogUseCase: DateStore
  private val viewModel: MystoreSelectViewModel by viewModels {
    MystoreViewModelFactory(
        this, WeakReference(this), myStoreUseCase, notificationAlertDialogUseCase)
  }

  /**
   * Assigned only when a non-empty list arrives, so onActivityResult checks isInitialized before
   * indexing it.
   */
  lateinit var mystores: List<MyStore>
  var selectedIndex = DEFAULT_INDEX // Index of the selected store
  private var binding: WebviewLoadingBinding? = null
  /**
   * The two request codes must differ, since onActivityResult routes results by comparing against
   * each of them in turn.
   */
  val myStoreRequestCode = 1
  private val notificationRequestCode = 2

  /**
   * Shows the loader and loads the widget with caching off, so every call fetches the page again.
   * When the page finishes, a script hides the widget header and the loader is hidden.
   */
  @SuppressLint("SetJavaScriptEnabled")
  private fun loadShopWidget(shopCode: String) {
    binding?.loader?.setVisible(true)
    binding?.webView?.run {
      settings.run {
        cacheMode = WebSettings.LOAD_NO_CACHE
      }
      val webViewHelper = FlyerWebViewHelper()
      webViewHelper.javaScriptEnabled = true
      // Hide the widget header once the page has loaded
      webViewHelper.onPageFinished = { _, _ ->
        binding?.webView?.loadUrl("javascript:(function() { var head = document.getElementsByClassName('delish-chirashi-widget-header')[0].style.display = 'none'; })()")
        binding?.loader?.setVisible(false)
      }
      // The helper is attached before loadUrl so that its onPageFinished callback is in place for
      // this load.
      webViewHelper.attach(this)
      // shopCode is inserted into the path as given, with no encoding.
      val widgetUrl = String.format("https://chirashi.delishkitchen.tv/shops/%s/widget", shopCode)
      loadUrl(widgetUrl)
    }
  }

  /**
   * The dialog is shown only when all three hold: notifications are disabled, the PPSDKManager
   * service flag is set, and needed is true.
   */
  override fun showPushDialogIfNeeded(needed: Boolean) {
    val notificationManager = NotificationManagerCompat.from(MainApplication.getApplicationContext())
    if (!notificationManager.areNotificationsEnabled()) {
      // need to setup dialog if services is available
      val flag = "PPSDK状態 = " + PPSDKManager.sharedManager(MainApplication.getApplicationContext()).serviceFlag
      if (PPSDKManager.sharedManager(MainApplication.getApplicationContext()).serviceFlag) {
        if (needed) {
          // This fragment and notificationRequestCode are passed in, and they match the branch in
          // onActivityResult that handles the OK and cancel answers.
          ConfirmDialogFragment.Factory.createWithoutTitle(
            MainApplication.getApplicationContext().getString(R.string.push_dialog_message),
            MainApplication.getApplicationContext().getString(R.string.app_action_ok),
            MainApplication.getApplicationContext().getString(R.string.app_action_cancel),
            this, notificationRequestCode
          ).show(parentFragmentManager,"t")
        }
      }
    }
  }

  /**
   * index must be a valid position in a non-empty list. For example, index 1 with two stores shows
   * the second store's name and widget.
   */
  override fun onMystoresLoaded(index: Int, mystores: List<MyStore>) {
    // With no stores, only the footer is shown, and mystores stays unassigned.
    if (mystores.isEmpty()) {
      binding?.footerLayout?.setVisible(true)
      binding?.headerLayout?.setVisible(false)
      binding?.webView?.setVisible(false)
      binding?.loader?.setVisible(false)
      return
    } else {
      binding?.subtitleText?.text = mystores[index].storeName
      this.mystores = mystores
      selectedIndex = index
      loadShopWidget(mystores[index].delishKitchenId)
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    if (requestCode == myStoreRequestCode) {
      data?.takeIf { ::mystores.isInitialized }?.getIntExtra("MY_STORE", 0)?.let {
        // Skipped until onMystoresLoaded has stored a non-empty list. The index defaults to 0 when
        // the extra is absent.
        loadShopWidget(mystores[it].delishKitchenId)
        selectedIndex = it
        binding?.subtitleText?.text = mystores[it].storeName
      }
    } else if (requestCode == notificationRequestCode) {
      // Result codes other than OK and cancel are ignored.
      when (resultCode) {
        RESULT_OK -> {
          IntentHelpers.openNotificationSettings(this)
          with(viewModel) {
            // The date is saved in the view model's scope, so the job keeps running after settings
            // opens and this fragment pauses.
            viewModelScope.launch { saveLastSeenDate(this@with) }
          }
        }
        RESULT_CANCELED -> {
          PPSDKManager.sharedManager(MainApplication.getApplicationContext()).serviceStop()
        }
      }
    } else {
      super.onActivityResult(requestCode, resultCode, data)
    }
  }

  /**
   * Runs on every resume, including a return from notification settings, so the alert check is
   * repeated each time.
   */
  override fun onResume() {
    super.onResume()
    with(viewModel) {
      viewModelScope.launch { checkNotificationAlert(this@with) }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // A retained view model shows its results in this fragment, not in the one it was made for.
    viewModel.viewer = WeakReference(this)

    // DataBindingUtil.bind can return null, and every later use of binding is null-safe.
    binding = DataBindingUtil.bind(view)
    with(viewModel) {
      // Started after binding is set so that onMystoresLoaded can update the views.
      viewModelScope.launch { loadStores(this@with) }
    }
    binding?.run {
      titleText?.setOnClickListener(FragmentClickListener(this@FlyerListFragment, 1))
      actionButton?.setOnClickListener(NavigationClickListener(this@FlyerListFragment, 2))
    }
  }

  /**
   * If the fragment is not attached to an activity, no dialog is shown.
   */
  override fun showError(error: Throwable) {
    activity?.let {
      ErrorDialogs.showError(it, error, childFragmentManager)
    }
  }

}
