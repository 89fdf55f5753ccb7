/*
 * Shows the flyer event calendar as a scrolling list and passes store choices to its view model.
 * The view model is built by CalendarViewModelFactory from the fragment, a weak reference to it,
 * and the two injected use cases. onViewCreated binds the layout, attaches the adapter, sets both
 * click actions, marks loading and starts FetchEventsLambda. Results come back through the
 * CalendarView callbacks setCalendarViews and showError. A store picked elsewhere returns through
 * onActivityResult and goes to selectItem.
 */
package jp.lantelix.pages.flyer.calendar

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.calendar.BaseCalendarFragment
import app.calendar.CalendarEventsAdapter
import app.calendar.CalendarView
import app.calendar.CalendarViewModelFactory
import app.calendar.FetchEventsLambda
import app.calendar.FlyerEventCalendarListItem
import app.calendar.FlyerEventCalendarViewModel
import app.calendar.NavigateToStoreSettingsAction
import app.calendar.ShowFlyerListAction
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import javax.inject.Inject
import jp.lantelix.R
import jp.lantelix.databinding.ContentBinding
import kotlinx.coroutines.launch
import app.ui.ErrorDialogs
import app.ui.setOnSafeClickListener
import app.usecase.LocalDataStore
import app.usecase.TextQuery

@AndroidEntryPoint
class CalendarFragment : BaseCalendarFragment(R.layout.page_flyer_calendar), CalendarView {

  /**
   * The viewModels factory reads these fields only when viewModel is first accessed, so that
   * access has to come after injection.
   */
  @Inject lateinit var calendarUseCase: TextQuery

  @Inject lateinit var myStoreUseCase: LocalDataStore

  /**
   * The factory runs only when no view model exists yet. A retained instance is reused without it,
   * which is why onViewCreated resets viewerRef.
   */
  val viewModel: FlyerEventCalendarViewModel by viewModels {
    CalendarViewModelFactory(
      this, WeakReference(this), calendarUseCase, myStoreUseCase
    )
  }

  // Request code for the store selection result
  val requestCode = 1

  /**
   * Set from onViewCreated to onDestroyView only, so the fragment does not hold a destroyed view.
   */
  private var binding: ContentBinding? = null
  /**
   * Created in onViewCreated, so a setCalendarViews call before that throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var calendarAdapter: CalendarEventsAdapter

  /**
   * The adapter's own list is cleared and refilled rather than replaced, then every row is
   * redrawn. An empty input leaves an empty list.
   */
  override fun setCalendarViews(eventCalendarViews: ArrayList<FlyerEventCalendarListItem>) {
    calendarAdapter.eventCalendarViews.run {
      clear()
      addAll(eventCalendarViews)
    }
    calendarAdapter.notifyDataSetChanged()
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    // resultCode is not checked, so any returned intent is used. If the MY_STORE extra is absent,
    // the index is 0, and a null intent does nothing.
    if (requestCode == this.requestCode) {
      data?.getIntExtra("MY_STORE", 0)?.let {
        viewModel.selectItem(it, false)
      }
    } else {
      super.onActivityResult(requestCode, resultCode, data)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // A retained view model shows its results in this fragment, not in the one it was made for.
    viewModel.viewerRef = WeakReference(this)

    binding = ContentBinding.bind(view)
    calendarAdapter = CalendarEventsAdapter()
    // The binding was set on the line above, so this block always runs.
    binding?.let {
      it.setLifecycleOwner(viewLifecycleOwner)
      it.viewModel = viewModel

      with(it.recyclerView) {
        adapter = calendarAdapter
        layoutManager = LinearLayoutManager(context)
      }
    }

    binding?.let {
      it.button?.setOnSafeClickListener(NavigateToStoreSettingsAction(this))
      it.titleText?.setOnSafeClickListener(ShowFlyerListAction(this))
    }

    // loading is raised before the fetch starts. Each view creation starts another fetch in the
    // view model's scope, and that job is not cancelled when this view is destroyed.
    with(viewModel) {
      loading.value = true
      viewModelScope.launch { FetchEventsLambda(this@with)(this) }
    }
  }

  override fun showError(error: Throwable) {
    activity?.let {
      ErrorDialogs.showError(it, error, childFragmentManager)
    }
  }

  override fun onDestroyView() {
    binding = null
    super.onDestroyView()
  }

}
