/*
 * Builder for view-model components: callers set the SavedStateHandle, then build passes it to a
 * new ViewModelMapProvider. The lifecycle argument is ignored.
 */
package app.injection;

public final class ViewModelFactoryImpl implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {

    public final AppComponent appComponent;

    public final ApplicationComponentImpl applicationComponentImpl;

    /**
     * Stays null until savedStateHandle is called; build passes whatever is stored, so calling
     * build first hands null to the view models.
     */
    public androidx.lifecycle.SavedStateHandle savedStateHandle;

    public ViewModelFactoryImpl(AppComponent appComponent, ApplicationComponentImpl applicationComponentImpl) {
        this.appComponent = appComponent;
        this.applicationComponentImpl = applicationComponentImpl;
    }

    @Override
    public ViewModelFactoryImpl savedStateHandle(androidx.lifecycle.SavedStateHandle handle) {
        this.savedStateHandle = handle;
        return this;
    }

    @Override
    public ViewModelFactoryImpl viewModelLifecycle(dagger.hilt.android.ViewModelLifecycle viewModelLifecycle) {
        return this;
    }

    @Override
    public ViewModelMapProvider build() {
        return new ViewModelMapProvider(this.appComponent, this.applicationComponentImpl, this.savedStateHandle);
    }
}
