/*
 * Activity-level component built by ComponentPair, holding AppComponent and
 * ApplicationComponentImpl and handing them down. It fills EntrypointActivity's fields straight
 * from AppComponent's providers. It creates fragment injectors through a new
 * FragmentComponentBuilder on each call, and routes view-model creation through
 * ViewModelFactoryImpl.
 */
package app.injection;

import jp.lantelix.entrypoint.EntrypointActivity;

public final class ActivityComponentImpl extends ActivityComponentBase {

    public final AppComponent appComponent;

    public final ApplicationComponentImpl applicationComponentImpl;

    /**
     * Self-reference passed to fragment builders, so fragment injectors can reach
     * getHiltInternalFactoryFactory through this activity component.
     */
    public final ActivityComponentImpl activityComponentImpl = this;

    public ActivityComponentImpl(AppComponent appComponent, ApplicationComponentImpl applicationComponentImpl) {
        this.appComponent = appComponent;
        this.applicationComponentImpl = applicationComponentImpl;
    }

    /**
     * Builds a new ViewModelFactoryImpl on every call. The two class names must stay in step with
     * the keys registered in ViewModelMapProvider.getHiltViewModelMap().
     */
    @Override
    public final dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(dagger.internal.LazyClassKeyMap.of(java.util.Map.of("jp.lantelix.pages.informationdetail.InformationDetailViewModel", true, "jp.lantelix.pages.information.InformationViewModel", true)), new ViewModelFactoryImpl(this.appComponent, this.applicationComponentImpl));
    }

    @Override
    public final FragmentComponentBuilder fragmentComponentBuilder() {
        // Each call makes a new builder bound to this same activity component, so fragments under
        // one activity share its view-model factory source.
        return new FragmentComponentBuilder(this.appComponent, this.applicationComponentImpl, this.activityComponentImpl);
    }

    @Override
    public final void inject(EntrypointActivity entrypointActivity) {
        // Each line calls get() on a provider held by AppComponent. Field and provider names
        // differ (for example, tutorialUseCase comes from configService), so trace by provider
        // name.
        entrypointActivity.loadLocalCardUseCase = this.appComponent.pointCardUseCase.get();
        entrypointActivity.deviceIdUseCase = this.appComponent.deviceIdSource.get();
        entrypointActivity.logoutUseCase = this.appComponent.logoutService.get();
        entrypointActivity.maintenanceUseCase = this.appComponent.maintenanceService.get();
        entrypointActivity.shopListUseCase = this.appComponent.shopListService.get();
        entrypointActivity.stampRegisterUseCase = this.appComponent.stampRegisterService.get();
        entrypointActivity.tutorialUseCase = this.appComponent.configService.get();
    }
}
