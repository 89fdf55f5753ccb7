/*
 * Holds the screen's loading-indicator state as LiveData, which stays empty until the fragment
 * sets it to true.
 */
package jp.lantelix.pages.information

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class InformationViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    /**
     * インジケーターが表示状態かどうかの値を状態保持します。
     */
    val loadingState = MutableLiveData<Boolean>()
}
