package app.pages.emoney;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.f0_2;

public final class LoadingViewModel extends ViewModel {
    /**
     * Final field, so every observer of this view model shares one holder.
     */
    public final f0_2<Boolean> loading = new f0_2<>();
}
