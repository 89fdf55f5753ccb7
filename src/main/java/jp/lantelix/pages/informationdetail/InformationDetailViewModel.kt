package jp.lantelix.pages.informationdetail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.f0_2

class InformationDetailViewModel(savedStateHandle: SavedStateHandle): ViewModel() {
    /**
     * Holds only Boolean values.
     */
    val inProgress = f0_2<Boolean>()
}
