/*
 * Abstract fragment-level component type that gathers the per-screen injector interfaces, the
 * view-model factory entry point and the ClearCallback and ReleaseCallback hooks into one
 * supertype. FragmentInjectorImpl implements all of them, so one object built by
 * FragmentComponentBuilder can serve any of these fragments. Adding a screen means adding its
 * injector interface here and its method in FragmentInjectorImpl.
 */
package app.injection;

import app.cards.PointHistoryFragmentInjector;
import app.emoney.history.EmoneyHistoryFragmentInjector;
import app.memo.MemoFragmentInjector;
import app.paymentselect.SelectPaymentDialogFragmentInjector;
import app.purchasehistory.PurchaseHistoryFragmentInjector;
import app.purchasehistory2.PurchaseHistoryDetailFragmentInjector;
import bonuspoint.BonusPointFragmentInjector;
import calendar.CalendarFragmentInjector;
import card.CardFragmentInjector;
import app.cardregistration.CardRegistrationInjector;
import flyerlist.FlyerListFragmentInjector;
import flyerlist.SelectMyStoreFragmentInjector;
import limitedprice.LimitedPriceFragmentInjector;
import login.LoginFragmentInjector;
import maintenance.MaintenanceFragmentInjector;
import memo.tutorial.MemoTutorialDialogFragmentInjector;
import menu.MenuFragmentInjector;
import mystoresetting.ClearCallback;
import mystoresetting.MyStoreSettingFragmentInjector;
import productlist.ProductListFragmentInjector;
import pushnotificationsetting.PushNotificationSettingFragmentInjector;
import recipelist.RecipeListFragmentInjector;
import release.ReleaseCallback;
import app.ui.action.SplashInjector;
import norronix.NorroNixFragmentInjector;
import tutorial.TutorialFragmentInjector;
import app.withdrawal.ui.WithdrawalFragmentInjector;

/**
 * Java allows only one superclass but many interfaces, so every capability arrives through this
 * implements list. Two interfaces declaring the same method signature would share a single
 * implementation.
 */
public abstract class FragmentInjectorBase implements dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
        dagger.hilt.internal.GeneratedComponent, dagger.hilt.android.components.FragmentComponent, CardFragmentInjector,
        SelectPaymentDialogFragmentInjector, CardRegistrationInjector, EmoneyHistoryFragmentInjector,
        BonusPointFragmentInjector, CalendarFragmentInjector, FlyerListFragmentInjector,
        SelectMyStoreFragmentInjector, LimitedPriceFragmentInjector, ProductListFragmentInjector,
        LoginFragmentInjector, MaintenanceFragmentInjector, MemoFragmentInjector,
        MemoTutorialDialogFragmentInjector, MenuFragmentInjector, MyStoreSettingFragmentInjector, ClearCallback,
        PointHistoryFragmentInjector, PurchaseHistoryFragmentInjector, PurchaseHistoryDetailFragmentInjector,
        PushNotificationSettingFragmentInjector, RecipeListFragmentInjector, SplashInjector,
        NorroNixFragmentInjector, TutorialFragmentInjector, WithdrawalFragmentInjector, ReleaseCallback {
}
