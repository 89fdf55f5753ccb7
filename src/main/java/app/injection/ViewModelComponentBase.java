/*
 * Abstract view-model-level component type exposing the factory entry point that
 * ViewModelMapProvider implements.
 */
package app.injection;

public abstract class ViewModelComponentBase implements dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint,
        dagger.hilt.internal.GeneratedComponent, dagger.hilt.android.components.ViewModelComponent {
}
