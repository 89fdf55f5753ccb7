/*
 * Holds a single observable in-progress flag for the information detail page.
 */
package jp.lantelix.pages.informationdetail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData

class InformationDetailViewModel(savedStateHandle: SavedStateHandle): ViewModel() {
    val inProgress = MutableLiveData<Boolean>()
}
