/*
 * ViewModel holding one observable loading flag, which has no value until first set.
 */
package app.pages.emoney;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

public final class LoadingViewModel extends ViewModel {
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
}
