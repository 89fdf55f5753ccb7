/*
 * Fragment-level injector: each method takes one screen's fragment and assigns its public use-case
 * fields directly from providers held by AppComponent, so the fragment must already exist. Apart
 * from the two components it holds, the object keeps no state, so one instance can inject many
 * fragments. View-model factories are not built here but taken from the activity component. Field
 * names often differ from the provider that fills them, so trace by provider name when checking
 * which service a screen receives.
 */
package app.injection;

import app.cards.PointHistoryFragment;
import app.emoney.history.EmoneyHistoryFragment;
import app.memo.MemoFragment;
import app.paymentselect.SelectPaymentDialogFragment;
import app.purchasehistory.PurchaseHistoryFragment;
import app.purchasehistory2.PurchaseHistoryDetailFragment;
import jp.lantelix.pages.card.CardFragment;
import jp.lantelix.pages.cardregistration.CardRegistrationFragment;
import jp.lantelix.pages.flyer.bonuspoint.BonusPointFragment;
import jp.lantelix.pages.flyer.calendar.CalendarFragment;
import jp.lantelix.pages.flyer.flyerlist.FlyerListFragment;
import jp.lantelix.pages.flyer.flyerlist.SelectMyStoreFragment;
import jp.lantelix.pages.flyer.limitedprice.LimitedPriceFragment;
import jp.lantelix.pages.flyer.productlist.ProductListFragment;
import jp.lantelix.pages.login.LoginFragment;
import jp.lantelix.pages.maintenance.MaintenanceFragment;
import jp.lantelix.pages.menu.MenuFragment;
import jp.lantelix.pages.mystoresetting.MyStoreSettingFragment;
import jp.lantelix.pages.pushnotificationsetting.PushNotificationSettingFragment;
import jp.lantelix.pages.recipelist.RecipeListFragment;
import jp.lantelix.pages.splash.SplashFragment;
import jp.lantelix.pages.norronix.NorroNixFragment;
import jp.lantelix.pages.tutorial.TutorialFragment;
import jp.lantelix.pages.withdrawal.WithdrawalFragment;
import memo.tutorial.MemoTutorialDialogFragment;

public final class FragmentInjectorImpl extends FragmentInjectorBase {

    public final AppComponent appComponent;

    public final ActivityComponentImpl activityComponentImpl;

    /**
     * Delegates to the activity component, so fragment view models resolve through the same two
     * keys and ViewModelFactoryImpl wiring as the activity. A new factory object is built on each
     * call.
     */
    @Override
    public final dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return this.activityComponentImpl.getHiltInternalFactoryFactory();
    }

    /**
     * memoUseCase comes from coinService and memoFolderUseCase from coinUseCase. The
     * limited-price, recipe-list, memo and product-list screens use the same pairing.
     */
    @Override
    public void injectBonusPointFragment(BonusPointFragment bonusPointFragment) {
        bonusPointFragment.bonusPointUseCase = this.appComponent.shopService.get();
        bonusPointFragment.myStoreUseCase = this.appComponent.myStoreUseCase.get();
        bonusPointFragment.memoUseCase = this.appComponent.coinService.get();
        bonusPointFragment.memoFolderUseCase = this.appComponent.coinUseCase.get();
    }

    /**
     * calendarUseCase is filled from cardNoService. myStoreUseCase comes from a provider that six
     * other methods in this class also use.
     */
    @Override
    public void injectCalendarFragment(CalendarFragment calendarFragment) {
        calendarFragment.calendarUseCase = this.appComponent.cardNoService.get();
        calendarFragment.myStoreUseCase = this.appComponent.myStoreUseCase.get();
    }

    /**
     * Largest injection here, with nine fields. Several names cross: paymentServiceUseCase takes
     * pointInfoService, pointInfoUseCase takes cardRegistration, and appApiTokenUseCase takes
     * paymentService.
     */
    @Override
    public void injectCardFragment(CardFragment cardFragment) {
        cardFragment.appApiTokenUseCase = this.appComponent.paymentService.get();
        cardFragment.brainForceTokenUseCase = this.appComponent.loginService.get();
        cardFragment.loadLocalCardUseCase = this.appComponent.pointCardUseCase.get();
        cardFragment.changeCardOnAppUseCase = this.appComponent.cardCoordinator.get();
        cardFragment.changeCardWithLoadingPointUseCase = this.appComponent.cardSyncService.get();
        cardFragment.pointInfoUseCase = this.appComponent.cardRegistration.get();
        cardFragment.emoneyBalanceUseCase = this.appComponent.paymentSummaryService.get();
        cardFragment.paymentServiceUseCase = this.appComponent.pointInfoService.get();
        cardFragment.updateCardUseCase = this.appComponent.cardUseCase.get();
    }

    @Override
    public void injectCardRegistrationFragment(CardRegistrationFragment cardRegistrationFragment) {
        cardRegistrationFragment.cardRegistrationUseCase = this.appComponent.shopPointService.get();
        cardRegistrationFragment.cardIssueUseCase = this.appComponent.shopPointUseCase.get();
    }

    @Override
    public void injectCouponDialog(PurchaseHistoryDetailFragment purchaseHistoryDetailFragment) {
        purchaseHistoryDetailFragment.purchaseHistoryDetailUseCase = this.appComponent.purchaseHistoryDetailService.get();
    }

    /**
     * Receives four of CardFragment's providers (loginService, pointCardUseCase, cardRegistration
     * and cardUseCase) plus pointHistoryService, so changing one of the shared providers affects
     * both screens.
     */
    @Override
    public void injectCouponSheet(PointHistoryFragment pointHistoryFragment) {
        pointHistoryFragment.brainForceTokenUseCase = this.appComponent.loginService.get();
        pointHistoryFragment.loadLocalCardUseCase = this.appComponent.pointCardUseCase.get();
        pointHistoryFragment.pointHistoryUseCase = this.appComponent.pointHistoryService.get();
        pointHistoryFragment.pointInfoUseCase = this.appComponent.cardRegistration.get();
        pointHistoryFragment.updateCardUseCase = this.appComponent.cardUseCase.get();
    }

    /**
     * Uses tutorialFinishService, which the memo screen further down also receives, as
     * memoTutorialUseCase.
     */
    @Override
    public void injectCouponTabView(MemoTutorialDialogFragment memoTutorialDialogFragment) {
        memoTutorialDialogFragment.memoTutorialUseCaseContract = this.appComponent.tutorialFinishService.get();
    }

    @Override
    public void injectFlyerListAdapter(SelectMyStoreFragment selectMyStoreFragment) {
        selectMyStoreFragment.myStoreUseCase = this.appComponent.myStoreUseCase.get();
    }

    /**
     * Overloaded with the FlyerListFragment version below; Java picks the method by the static
     * type of the argument.
     */
    @Override
    public void injectFragment(PurchaseHistoryFragment purchaseHistoryFragment) {
        purchaseHistoryFragment.purchaseHistoryUseCase = this.appComponent.purchaseHistoryService.get();
    }

    /**
     * notificationAlertDialogUseCase comes from tutorialService, the same provider the
     * push-notification setting screen receives.
     */
    @Override
    public void injectFragment(FlyerListFragment flyerListFragment) {
        flyerListFragment.myStoreUseCase = this.appComponent.myStoreUseCase.get();
        flyerListFragment.notificationAlertDialogUseCase = this.appComponent.tutorialService.get();
    }

    /**
     * flyerLimitedPriceUseCase is filled from storeService; the other three fields match the
     * bonus-point injection.
     */
    @Override
    public void injectLimitedPriceFragment(LimitedPriceFragment limitedPriceFragment) {
        limitedPriceFragment.flyerLimitedPriceUseCase = 
            this.appComponent.storeService.get();
        limitedPriceFragment.myStoreUseCase = this.appComponent.myStoreUseCase.get();
        limitedPriceFragment.memoUseCase = this.appComponent.coinService.get();
        limitedPriceFragment.memoFolderUseCase = this.appComponent.coinUseCase.get();
    }

    @Override
    public void injectLoginFragment(LoginFragment loginFragment) {
        loginFragment.useCase = this.appComponent.depositHistoryService.get();
    }

    @Override
    public void injectMaintenanceFragment(MaintenanceFragment maintenanceFragment) {
        maintenanceFragment.maintenanceUseCase = this.appComponent.maintenanceService.get();
    }

    /**
     * logoutUseCase comes from the same logoutService provider that EntrypointActivity receives,
     * and judgeLoginUseCase from loginStateService.
     */
    @Override
    public void injectMenuFragment(MenuFragment menuFragment) {
        menuFragment.judgeLoginUseCase = this.appComponent.loginStateService.get();
        menuFragment.logoutUseCase = this.appComponent.logoutService.get();
    }

    /**
     * Shares loginService with the card and point-history screens, and shopListService with the
     * activity and tutorial injections.
     */
    @Override
    public void injectMyStoreSettingFragment(MyStoreSettingFragment myStoreSettingFragment) {
        myStoreSettingFragment.brainForceTokenUseCase = this.appComponent.loginService.get();
        myStoreSettingFragment.myStoreSettingUseCase =
            this.appComponent.myStoreSettingService.get();
        myStoreSettingFragment.myStoreUseCase = this.appComponent.myStoreUseCase.get();
        myStoreSettingFragment.shopListUseCase = this.appComponent.shopListService.get();
    }

    /**
     * paymentServiceUseCase takes pointInfoService here too, matching the same field on
     * CardFragment.
     */
    @Override
    public void injectPointDialog(SelectPaymentDialogFragment selectPaymentDialogFragment) {
        selectPaymentDialogFragment.paymentServiceUseCase = this.appComponent.pointInfoService.get();
    }

    @Override
    public void injectPushNotificationSettingFragment(PushNotificationSettingFragment pushNotificationSettingFragment) {
        pushNotificationSettingFragment.notificationAlertDialogUseCase = this.appComponent.tutorialService.get();
    }

    /**
     * Same coin provider pair as the bonus-point screen, assigned in the opposite order.
     */
    @Override
    public void injectRecipeListFragment(RecipeListFragment recipeListFragment) {
        recipeListFragment.memoFolderUseCase = this.appComponent.coinUseCase.get();
        recipeListFragment.memoUseCase = this.appComponent.coinService.get();
    }

    /**
     * Uses the same three providers as injectNorroNixFragment. Keep both in step when
     * changing one.
     */
    @Override
    public void injectSettingsDialog(EmoneyHistoryFragment emoneyHistoryFragment) {
        emoneyHistoryFragment.loadLocalCardUseCase = this.appComponent.pointCardUseCase.get();
        emoneyHistoryFragment.emoneyHistoryUseCase = this.appComponent.couponService.get();
        emoneyHistoryFragment.emoneyBalanceUseCase = this.appComponent.paymentSummaryService.get();
    }

    @Override
    public void injectStoreSelectDialog(MemoFragment memoFragment) {
        memoFragment.memoTutorialUseCase = this.appComponent.tutorialFinishService.get();
        memoFragment.memoUseCase = this.appComponent.coinService.get();
        memoFragment.memoFolderUseCase = this.appComponent.coinUseCase.get();
    }

    @Override
    public void injectNorroNixFragment(NorroNixFragment norroNixFragment) {
        norroNixFragment.loadLocalCardUseCase = this.appComponent.pointCardUseCase.get();
        norroNixFragment.emoneyHistoryUseCase = this.appComponent.couponService.get();
        norroNixFragment.emoneyBalanceUseCase = this.appComponent.paymentSummaryService.get();
    }

    /**
     * Seven fields. Five come from the same providers EntrypointActivity receives in
     * ActivityComponentImpl.inject; migrationService and capturedAsyncStorageService appear in no
     * other method here.
     */
    @Override
    public void injectTutorialFragment(TutorialFragment tutorialFragment) {
        tutorialFragment.loadLocalCardUseCase = this.appComponent.pointCardUseCase.get();
        tutorialFragment.maintenanceUseCase = this.appComponent.maintenanceService.get();
        tutorialFragment.shopListUseCase = this.appComponent.shopListService.get();
        tutorialFragment.stampRegisterUseCase = this.appComponent.stampRegisterService.get();
        tutorialFragment.tutorialUseCase = this.appComponent.configService.get();
        tutorialFragment.migrationDataOldAppUseCase = this.appComponent.migrationService.get();
        tutorialFragment.capturedAsyncStorageUseCase = this.appComponent.capturedAsyncStorageService.get();
    }

    /**
     * Overload of inject chosen by parameter type, like the SplashFragment and WithdrawalFragment
     * versions. flyerProductsUseCase takes depositService, and the other three fields match the
     * bonus-point injection.
     */
    @Override
    public void inject(ProductListFragment productListFragment) {
        productListFragment.flyerProductsUseCase = this.appComponent.depositService.get();
        productListFragment.myStoreUseCase = this.appComponent.myStoreUseCase.get();
        productListFragment.memoUseCase = this.appComponent.coinService.get();
        productListFragment.memoFolderUseCase = this.appComponent.coinUseCase.get();
    }

    /**
     * Uses four providers, all among those EntrypointActivity receives: pointCardUseCase,
     * deviceIdSource, maintenanceService and configService.
     */
    @Override
    public void inject(SplashFragment splashFragment) {
        splashFragment.loadLocalCardUseCase = this.appComponent.pointCardUseCase.get();
        splashFragment.deviceIdUseCase = this.appComponent.deviceIdSource.get();
        splashFragment.maintenanceUseCase = this.appComponent.maintenanceService.get();
        splashFragment.tutorialUseCase = this.appComponent.configService.get();
    }

    @Override
    public void inject(WithdrawalFragment withdrawalFragment) {
        withdrawalFragment.withdrawalDetailUseCase = this.appComponent.withdrawalService.get();
    }

    /**
     * Created by FragmentComponentBuilder.build. Both fields are final, so they stay set for the
     * object's life.
     */
    public FragmentInjectorImpl(AppComponent appComponent, ActivityComponentImpl activityComponentImpl) {
        this.appComponent = appComponent;
        this.activityComponentImpl = activityComponentImpl;
    }

    /**
     * Both callbacks are empty, so clearing or releasing leaves the held components and any
     * injected fragments untouched.
     */
    @Override
    public void onClear() {
    }

    @Override
    public void onRelease() {
    }
}
