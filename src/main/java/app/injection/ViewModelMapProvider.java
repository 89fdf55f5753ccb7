/*
 * View-model component that builds two view models from one SavedStateHandle. A single
 * SwitchingViewModelProvider class serves both entries, chosen by an integer id.
 * getHiltViewModelMap exposes them keyed by class name, so a view model is created only when its
 * provider is asked.
 */
package app.injection;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import java.util.Map;

import jp.lantelix.pages.information.InformationViewModel;
import jp.lantelix.pages.informationdetail.InformationDetailViewModel;

public final class ViewModelMapProvider extends ViewModelComponentBase {

    public SwitchingViewModelProvider<InformationDetailViewModel> informationDetailProvider;

    public SwitchingViewModelProvider<InformationViewModel> informationProvider;

    public final SavedStateHandle stateHandle;

    public static final class SwitchingViewModelProvider<T> implements javax.inject.Provider<T> {

        public final ViewModelMapProvider viewModelMapProvider;

        /**
         * Selects the view model: 0 builds InformationDetailViewModel and 1 builds
         * InformationViewModel. The constructor assigns exactly these two ids.
         */
        public final int id;

        public SwitchingViewModelProvider(ViewModelMapProvider viewModelMapProvider, int id) {
            this.viewModelMapProvider = viewModelMapProvider;
            this.id = id;
        }

        @Override
        public final T get() {
            ViewModelMapProvider viewModelMapProvider = this.viewModelMapProvider;
            int id = this.id;
            // There is no caching: every get creates a fresh view model, and both kinds share this
            // component's stateHandle.
            if (id == 0) {
                return (T) new InformationDetailViewModel(viewModelMapProvider.stateHandle);
            } else if (id == 1) {
                return (T) new InformationViewModel(viewModelMapProvider.stateHandle);
            } else {
                // Any other id means the provider was constructed with a value this switch does
                // not handle.
                throw new AssertionError(this.id);
            }
        }
    }

    public ViewModelMapProvider(AppComponent appComponent, ApplicationComponentImpl applicationComponentImpl, SavedStateHandle stateHandle) {
        this.stateHandle = stateHandle;
        this.informationDetailProvider = new SwitchingViewModelProvider<>(this, 0);
        this.informationProvider = new SwitchingViewModelProvider<>(this, 1);
    }

    @Override
    public final Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
        SwitchingViewModelProvider<InformationDetailViewModel> detailProvider = this.informationDetailProvider;
        SwitchingViewModelProvider<InformationViewModel> listProvider = this.informationProvider;
        // Keys are class-name strings rather than Class objects, and LazyClassKeyMap maps them to
        // classes. The double cast lets the typed providers sit in a Provider<ViewModel> map.
        return dagger.internal.LazyClassKeyMap.of(Map.of("jp.lantelix.pages.informationdetail.InformationDetailViewModel", (javax.inject.Provider<ViewModel>) (javax.inject.Provider<?>) detailProvider, "jp.lantelix.pages.information.InformationViewModel", (javax.inject.Provider<ViewModel>) (javax.inject.Provider<?>) listProvider));
    }

    @Override
    public final Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // With no assisted view models, the assisted map is empty.
        return Map.of();
    }
}
