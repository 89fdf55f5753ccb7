/*
 * Builds the app's object graph by hand as javax.inject Provider fields that call one another's
 * get(), so nothing is built until some component asks for it. Providers whose only input is a
 * module are field initializers. The stores that need the context or the shared DataStore, and the
 * providers that read them, are assigned in the constructor. ActivityRetainedComponentBuilder lets
 * Hilt build ApplicationComponentImpl on top of this instance.
 */
package app.injection;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import java.util.Collections;
import java.util.Set;

import javax.inject.Provider;

import api.CardApiClient;
import api.CardIssueApi;
import app.account.data.AllSessionDataCleaner;
import app.account.data.AuthStatusChecker;
import app.account.data.CardRepository;
import app.account.data.CatalystStorageMigrator;
import app.account.data.DeviceIdProvider;
import app.account.data.LastUsePaymentServiceRepository;
import app.account.data.MaintenanceFetcher;
import app.account.data.MemoTutorialStatusRepository;
import app.account.data.PointHistoryRepository;
import app.account.data.PurchaseHistoryRepository;
import app.account.data.PurchaseHistoryRepository2;
import app.account.data.ShopRepository;
import app.account.data.StoreInfoRepository;
import app.account.data.TokenAndPaymentCleaner;
import app.api.AppApiRepository;
import app.api.BrainForceLoginTest;
import app.api.CardNoStub;
import app.api.CardNoTestRunner;
import app.api.DailyScheduleEndpoint;
import app.api.EmoneyRepository;
import app.api.LoginTestRepository;
import app.api.MemoFolderCache;
import app.api.MyStoreCache;
import app.api.PointInfoStub;
import app.api.ProductListEndpoint;
import app.api.ProductNoticeEndpoint;
import app.api.ProductSummaryEndpoint;
import app.api.TransactionHistoryRepository;
import app.common.DataStoreKt;
import app.datastore.ApiTokenRepository;
import app.datastore.BarcodeInfoRepository;
import app.datastore.BrainForceTokenRepositoryImpl;
import app.datastore.CapturedAsyncStorageFlag;
import app.datastore.CardNumberRepository;
import app.datastore.DeviceIdStore;
import app.datastore.LastUsePaymentServiceStore;
import app.datastore.PinRepository;
import app.datastore.TutorialPrefsRepository;
import app.di.ContextModule;
import app.di.module.AuthApiModule;
import app.di.module.CardModule;
import app.di.module.EndpointModule;
import app.di.module.FlyerProductsModule;
import app.di.module.MainServiceModule;
import app.di.module.MemoModule;
import app.di.module.PointCardModule;
import app.di.module.PointInfoModule;
import app.di.module.PointModule;
import app.di.module.StampModule;
import app.di.module.TokenModule;
import app.di.module.TutorialFlagModule;
import app.di.module.TutorialStoreModule;
import app.realm.MemoFolderDao;
import app.realm.MyStoreDao;
import app.realm.StoreDao;
import app.usecase.AsyncStorageCleaner;
import app.usecase.DeviceIdInitializer;
import app.usecase.LoginStateUseCase;
import app.usecase.LogoutUseCase;
import app.usecase.MaintenanceStatusUseCase;
import app.usecase.MemoTutorialStatus;
import app.usecase.MyStoreSettingUseCase;
import app.usecase.OldAppMigrationInteractor;
import app.usecase.PointCardFetcher;
import app.usecase.PointHistoryFetcher;
import app.usecase.PurchaseHistoryFetchUseCase;
import app.usecase.PurchaseHistoryPageLoader;
import app.usecase.RegisterStampUseCase;
import app.usecase.ShopListDelegate;
import app.usecase.WithdrawalUseCase;
import data.retrofit.appapi.AppTokenApi;
import data.retrofit.appapi.EmoneyApi;
import data.retrofit.appapi.MaintenanceApi;
import data.retrofit.appapi.ShopApi;
import data.retrofit.brainforce.BrainForceEndpoint;
import data.retrofit.brainforce.BrainForceEndpointWithAuth;
import data.retrofit.brainforce.PointInfoEndpoint;

/**
 * The singleton component: the graph of the app's use cases, built from the providers in app.di
 * and app.di.module. Endpoints, stores and DAOs are made once; use cases and repositories anew on
 * each get(), as unscoped bindings are.
 */
public final class AppComponent extends ServiceComponentBase {

    /**
     * This field is assigned once in the constructor, but the constructor's lambdas capture the
     * same value through a local variable, not through this field.
     */
    public final Context context;

    // endpoints
    public final Provider<BrainForceEndpoint> brainForceEndpoint = once(() -> TokenModule.INSTANCE.createBrainForceEndpoint());
    /**
     * The endpoint providers need only their module, so they can be field initializers. once()
     * makes each a single instance, reused by every repository below.
     */
    public final Provider<PointInfoEndpoint> pointInfoEndpoint = once(() -> TokenModule.INSTANCE.createPointInfoEndpoint());
    public final Provider<AppTokenApi> appTokenApi = once(() -> EndpointModule.INSTANCE.createNormalEndpoint());
    public final Provider<MaintenanceApi> maintenanceApi = once(() -> EndpointModule.INSTANCE.createMaintenanceApi());
    public final Provider<ShopApi> shopApi = once(() -> EndpointModule.INSTANCE.createShopApi());
    /**
     * This is assigned in the constructor because its lambda reads brainForceTokenStore, which is
     * set only there. It is cached like the other endpoints.
     */
    public Provider<BrainForceEndpointWithAuth> brainForceEndpointWithAuth;
    /**
     * This is also assigned in the constructor, since it reads appApiTokenStore, appTokenApi and
     * the card-number and PIN stores.
     */
    public Provider<EmoneyApi> emoneyApi;

    // stores and DAOs
    public Provider<ApiTokenRepository> appApiTokenStore;
    /**
     * One cached instance goes to the authorized endpoint and to the login, point info, logout and
     * withdrawal paths, so they all hold the same store.
     */
    public Provider<BrainForceTokenRepositoryImpl> brainForceTokenStore;
    /**
     * The two card-number stores have different types and are passed in different orders.
     * CardRepository takes sixteenDigitCardNoStore first, while loginRepository's factory takes
     * thirteenDigitCardNoStore first.
     */
    public Provider<app.datastore.CardNumberRepositoryImpl> thirteenDigitCardNoStore;
    public Provider<CardNumberRepository> sixteenDigitCardNoStore;
    public Provider<PinRepository> pinNoStore;
    public Provider<BarcodeInfoRepository> barcodeInfoStore;
    public Provider<DeviceIdStore> deviceIdStore;
    /**
     * This store, the next three, appApiTokenStore and the notification date store are made by
     * module methods from the context alone. The other stores use the shared DataStore.
     */
    public Provider<app.datastore.PointPrefsRepository> pointStore;
    public Provider<app.datastore.EmoneyPrefsRepository> emoneyStore;
    public Provider<app.datastore.StoreCodePrefsRepository> selectedMyStoreCodeStore;
    public Provider<app.datastore.PreferenceFlagStore> isFinishTutorialStore;
    public Provider<TutorialPrefsRepository> isFinishMemoTutorialStore;
    public Provider<CapturedAsyncStorageFlag> capturedAsyncStorageStore;
    public Provider<LastUsePaymentServiceStore> lastUsePaymentServiceStore;
    public Provider<app.datastore.LastNotificationDateRepositoryImpl> lastShowedNotificationAlertDialogDateStore;
    /**
     * The DAOs take no arguments and are cached, so the migration gets the same MyStoreDao that
     * the account and my-store repositories use.
     */
    public final Provider<MemoFolderDao> memoFolderDao = once(MemoFolderDao::new);
    public final Provider<MyStoreDao> myStoreDao = once(MyStoreDao::new);
    /**
     * The shop list use case and the store setting use case both receive this one StoreDao.
     */
    public final Provider<StoreDao> storeDao = once(StoreDao::new);

    // repositories (each with the test double that the providers also take)
    public final Provider<CardApiClient> pointCardRepository = () -> new CardRepository(barcodeInfoStore.get(), deviceIdStore.get(), pinNoStore.get(), sixteenDigitCardNoStore.get(), thirteenDigitCardNoStore.get(), brainForceEndpoint.get(), pointInfoEndpoint.get());
    /**
     * Both members of each pair receive the same cached instances of the barcode, device id, PIN
     * and card-number stores and of both endpoints.
     */
    public final Provider<CardNoTestRunner> mockPointCardRepository = () -> new CardNoTestRunner(barcodeInfoStore.get(), deviceIdStore.get(), pinNoStore.get(), sixteenDigitCardNoStore.get(), thirteenDigitCardNoStore.get(), brainForceEndpoint.get(), pointInfoEndpoint.get());
    /**
     * Most use cases below read this, from the history and flyer queries to login, my-store and
     * withdrawal, so changing its inputs affects all of them.
     */
    public final Provider<CardIssueApi> loginRepository = () -> PointModule.INSTANCE.createBrainTokenService(brainForceEndpoint.get(), brainForceTokenStore.get(), thirteenDigitCardNoStore.get(), sixteenDigitCardNoStore.get());
    public final Provider<BrainForceLoginTest> mockLoginRepository = () -> new BrainForceLoginTest(brainForceEndpoint.get(), brainForceTokenStore.get(), thirteenDigitCardNoStore.get(), sixteenDigitCardNoStore.get());
    /**
     * This goes through brainForceEndpointWithAuth, so it also pulls in brainForceTokenStore.
     */
    public final Provider<app.account.data.CardNumberRepositoryImpl> accountRepository = () -> CardModule.INSTANCE.createCardRepository(brainForceEndpointWithAuth.get(), sixteenDigitCardNoStore.get(), thirteenDigitCardNoStore.get(), pinNoStore.get(), myStoreDao.get());
    public final Provider<LoginTestRepository> mockAccountRepository = () -> new LoginTestRepository(brainForceEndpointWithAuth.get(), sixteenDigitCardNoStore.get(), thirteenDigitCardNoStore.get(), pinNoStore.get(), myStoreDao.get());
    public final Provider<app.account.data.MyStoreRepositoryImpl> myStoreRepository = () -> MemoModule.INSTANCE.createMyStoreRepository(brainForceEndpoint.get(), brainForceEndpointWithAuth.get(), thirteenDigitCardNoStore.get(), myStoreDao.get(), selectedMyStoreCodeStore.get());
    public final Provider<MyStoreCache> mockMyStoreRepository = () -> new MyStoreCache(brainForceEndpoint.get(), brainForceEndpointWithAuth.get(), thirteenDigitCardNoStore.get(), myStoreDao.get(), selectedMyStoreCodeStore.get());
    /**
     * This shares appApiTokenStore with emoneyApi, so the token repository and the e-money
     * endpoint hold the same store instance.
     */
    public final Provider<app.account.data.AppTokenRepositoryImpl> appApiTokenRepository = () -> TokenModule.INSTANCE.createAppApiTokenService(appTokenApi.get(), emoneyApi.get(), appApiTokenStore.get());
    public final Provider<AppApiRepository> mockAppApiTokenRepository = () -> new AppApiRepository(appTokenApi.get(), emoneyApi.get(), appApiTokenStore.get());
    public final Provider<app.account.data.PointInfoRepository> pointInfoRepository = () -> new PointInfoModule().providePointInfoApi(pointInfoEndpoint.get(), brainForceEndpointWithAuth.get(), brainForceTokenStore.get(), pointStore.get(), thirteenDigitCardNoStore.get(), sixteenDigitCardNoStore.get(), pinNoStore.get());
    public final Provider<PointInfoStub> mockPointInfoRepository = () -> new PointInfoStub(pointInfoEndpoint.get(), brainForceEndpointWithAuth.get(), brainForceTokenStore.get(), pointStore.get(), thirteenDigitCardNoStore.get(), sixteenDigitCardNoStore.get(), pinNoStore.get());
    public final Provider<app.account.data.DefaultEmoneyRepository> emoneyBalanceRepository = () -> new MainServiceModule().provideEmoneyApi(emoneyStore.get(), emoneyApi.get());
    public final Provider<EmoneyRepository> mockEmoneyBalanceRepository = () -> new EmoneyRepository(emoneyStore.get(), emoneyApi.get());
    /**
     * This repository and its double take only emoneyApi and are given no store.
     */
    public final Provider<app.account.data.DefaultEmoneyHistoryRepository> emoneyHistoryRepository = () -> new AuthApiModule().provideFlyerLimitedPriceApi(emoneyApi.get());
    public final Provider<TransactionHistoryRepository> mockEmoneyHistoryRepository = () -> new TransactionHistoryRepository(emoneyApi.get());
    public final Provider<app.account.data.AccountLoginInfoRepository> passwordHashSaltRepository = () -> new MainServiceModule().provideMyStoreApi(brainForceEndpoint.get());
    public final Provider<CardNoStub> mockPasswordHashSaltRepository = () -> new CardNoStub(brainForceEndpoint.get());
    /**
     * This is the only device-id repository type here. The account and point card use cases and
     * deviceIdSource all read it.
     */
    public final Provider<DeviceIdProvider> deviceIdRepository = () -> new DeviceIdProvider(deviceIdStore.get());
    public final Provider<app.account.data.MemoFolderRepositoryImpl> memoFolderRepository = () -> TokenModule.INSTANCE.createMemoFolderService(memoFolderDao.get());
    /**
     * Unlike the other doubles, this one wraps a real repository. So one coinService.get() builds
     * two separate MemoFolderRepositoryImpl objects: one passed directly and one inside this
     * double. Both share the cached MemoFolderDao.
     */
    public final Provider<MemoFolderCache> mockMemoFolderRepository = () -> new MemoFolderCache(memoFolderRepository.get());
    /**
     * The four flyer repositories and their doubles all take only the plain brainForceEndpoint,
     * not the authorized one.
     */
    public final Provider<app.account.data.EventCalendarRepository> flyerCalendarRepository = () -> new FlyerProductsModule().provideFlyerProductsApi(brainForceEndpoint.get());
    public final Provider<DailyScheduleEndpoint> mockFlyerCalendarRepository = () -> new DailyScheduleEndpoint(brainForceEndpoint.get());
    public final Provider<app.account.data.FlyerProductRepository> flyerProductsRepository = () -> app.di.module.AppModule.INSTANCE.createPointCardService(brainForceEndpoint.get());
    public final Provider<ProductNoticeEndpoint> mockFlyerProductsRepository = () -> new ProductNoticeEndpoint(brainForceEndpoint.get());
    public final Provider<app.account.data.LimitedPriceRepository> flyerLimitedPriceRepository = () -> new PointInfoModule().provideBrainApi(brainForceEndpoint.get());
    public final Provider<ProductSummaryEndpoint> mockFlyerLimitedPriceRepository = () -> new ProductSummaryEndpoint(brainForceEndpoint.get());
    public final Provider<app.account.data.FlyerBonusPointRepository> bonusPointRepository = () -> StampModule.INSTANCE.createStampEndpointService(brainForceEndpoint.get());
    public final Provider<ProductListEndpoint> mockBonusPointRepository = () -> new ProductListEndpoint(brainForceEndpoint.get());
    /**
     * This provider is handed ten inputs: the authorized endpoint; the brainForce and app token
     * stores; the memo tutorial and last payment service stores; both card-number stores; and the
     * e-money, point and PIN stores. withdrawalService reads it.
     */
    public final Provider<AllSessionDataCleaner> withdrawalRepository = () -> new AllSessionDataCleaner(brainForceEndpointWithAuth.get(), brainForceTokenStore.get(), appApiTokenStore.get(), isFinishMemoTutorialStore.get(), lastUsePaymentServiceStore.get(), thirteenDigitCardNoStore.get(), sixteenDigitCardNoStore.get(), emoneyStore.get(), pointStore.get(), pinNoStore.get());

    // use cases: the providers that the activity and fragment components read
    public final Provider<app.usecase.ConnectionChecker> capturedAsyncStorageService = () -> new AsyncStorageCleaner(new AuthStatusChecker(capturedAsyncStorageStore.get()));
    /**
     * This takes three real-and-double pairs: the point card, point info and app token
     * repositories.
     */
    public final Provider<app.usecase.ValueStore> cardUseCase = () -> CardModule.INSTANCE.createPointInfoUseCase(pointCardRepository.get(), mockPointCardRepository.get(), pointInfoRepository.get(), mockPointInfoRepository.get(), appApiTokenRepository.get(), mockAppApiTokenRepository.get());
    /**
     * PointCardFetcher is a ProfileSource, which SplashPortNames calls AppRepository. In the same
     * way, deviceIdSource, maintenanceService and configService supply the ResetTask, PairSource
     * and ToggleStore ports named there.
     */
    public final Provider<app.usecase.ProfileSource> pointCardUseCase = () -> new PointCardFetcher(pointCardRepository.get());
    /**
     * Worked count: one get() here builds pointCardUseCase and cardUseCase. The first brings one
     * CardRepository, and the second brings another CardRepository plus one CardNoTestRunner. That
     * makes two CardRepository objects and one double, all over the same cached stores.
     */
    public final Provider<app.usecase.SyncTask> cardCoordinator = () -> CardModule.INSTANCE.createLoadCardUseCase(pointCardUseCase.get(), cardUseCase.get());
    public final Provider<app.usecase.TextQuery> cardNoService = () -> new MainServiceModule().provideFlyerCalendarUseCase(flyerCalendarRepository.get(), mockFlyerCalendarRepository.get(), loginRepository.get(), pointCardRepository.get());
    public final Provider<app.usecase.WalletSource> cardRegistration = () -> new PointInfoModule().providePointInfoUseCase(pointInfoRepository.get(), mockPointInfoRepository.get());
    /**
     * This takes the same two use cases as cardCoordinator, but through a different TokenModule
     * factory, so it also gets fresh instances of them on each get().
     */
    public final Provider<app.usecase.WalletUpdater> cardSyncService = () -> TokenModule.INSTANCE.createLocalCardUpdateUseCase(pointCardUseCase.get(), cardUseCase.get());
    /**
     * coinService and coinUseCase both receive the memo folder pair. See mockMemoFolderRepository
     * for how many real repositories that makes.
     */
    public final Provider<app.usecase.ActionSender> coinService = () -> MemoModule.INSTANCE.createMemoFolderUseCase(memoFolderRepository.get(), mockMemoFolderRepository.get());
    public final Provider<app.usecase.RecordStore> coinUseCase = () -> TokenModule.INSTANCE.createMemoFolderRepositoryUseCase(memoFolderRepository.get(), mockMemoFolderRepository.get());
    /**
     * The flag store underneath is isFinishTutorialStore, which the constructor builds with
     * MemoModule.createMemoFolderStore. The finished use case is then wrapped again by the flag
     * use case.
     */
    public final Provider<app.usecase.ToggleStore> configService = () -> TutorialFlagModule.INSTANCE.createTutorialFlagUseCase(TutorialStoreModule.INSTANCE.createTutorialFinishedUseCase(isFinishTutorialStore.get()));
    /**
     * This combines the e-money history pair with mockPointCardRepository.
     */
    public final Provider<app.usecase.StatusSource> couponService = () -> app.di.AppModule.INSTANCE.provideEmoneyHistoryUseCase(emoneyHistoryRepository.get(), mockEmoneyHistoryRepository.get(), mockPointCardRepository.get());
    public final Provider<app.usecase.CredentialStore> depositHistoryService = () -> app.di.AppModule.INSTANCE.provideAccountUseCase(loginRepository.get(), mockAccountRepository.get(), accountRepository.get(), mockPasswordHashSaltRepository.get(), deviceIdRepository.get(), passwordHashSaltRepository.get(), mockPasswordHashSaltRepository.get(), pointCardRepository.get());
    /**
     * depositService, cardNoService, shopService and storeService all follow one shape: a flyer
     * repository pair, then loginRepository and pointCardRepository.
     */
    public final Provider<app.usecase.HistoryQuery> depositService = () -> new FlyerProductsModule().provideFlyerProductsUseCase(flyerProductsRepository.get(), mockFlyerProductsRepository.get(), loginRepository.get(), pointCardRepository.get());
    public final Provider<app.usecase.ResetTask> deviceIdSource = () -> new DeviceIdInitializer(deviceIdRepository.get());
    public final Provider<app.usecase.TokenSource> loginService = () -> app.di.AppModule.INSTANCE.provideLoginUseCase(loginRepository.get(), mockAccountRepository.get());
    public final Provider<app.usecase.FlagSource> loginStateService = () -> new LoginStateUseCase(loginRepository.get());
    /**
     * The cleaner under logout gets only brainForceTokenStore and lastUsePaymentServiceStore, far
     * fewer stores than withdrawalRepository.
     */
    public final Provider<app.usecase.RefreshTask> logoutService = () -> new LogoutUseCase(new TokenAndPaymentCleaner(brainForceTokenStore.get(), lastUsePaymentServiceStore.get()));
    public final Provider<app.usecase.PairSource> maintenanceService = () -> new MaintenanceStatusUseCase(new MaintenanceFetcher(maintenanceApi.get()));
    /**
     * This is assigned in the constructor and not wrapped in once(). Each get() builds a new
     * migration interactor over the cached PIN store, card-number store and MyStoreDao.
     */
    public Provider<app.usecase.MigrationUseCase> migrationService;
    public final Provider<app.usecase.LocalDataStore> myStoreUseCase = () -> new MainServiceModule().provideAccountUseCase(accountRepository.get(), mockAccountRepository.get(), loginRepository.get(), mockLoginRepository.get(), myStoreRepository.get(), mockMyStoreRepository.get());
    public final Provider<app.usecase.AccountRepository> paymentService = () -> new PointInfoModule().provideAppApiTokenUseCase(appApiTokenRepository.get(), mockAppApiTokenRepository.get());
    public final Provider<app.usecase.SettingsStore> paymentSummaryService = () -> EndpointModule.INSTANCE.createEmoneyBalanceUseCase(emoneyBalanceRepository.get(), mockEmoneyBalanceRepository.get(), pointCardRepository.get(), mockPointCardRepository.get());
    /**
     * The three history use cases each pair a repository over brainForceEndpointWithAuth with
     * loginRepository.
     */
    public final Provider<app.usecase.DetailQuery> pointHistoryService = () -> new PointHistoryFetcher(new PointHistoryRepository(brainForceEndpointWithAuth.get()), loginRepository.get());
    public final Provider<app.usecase.NameStore> pointInfoService = () -> new AuthApiModule().provideLastUsePaymentServiceUseCase(new LastUsePaymentServiceRepository(lastUsePaymentServiceStore.get()));
    public final Provider<app.usecase.SearchQuery> purchaseHistoryDetailService = () -> new PurchaseHistoryFetchUseCase(new PurchaseHistoryRepository(brainForceEndpointWithAuth.get()), loginRepository.get());
    public final Provider<app.usecase.RangeQuery> purchaseHistoryService = () -> new PurchaseHistoryPageLoader(new PurchaseHistoryRepository2(brainForceEndpointWithAuth.get()), loginRepository.get());
    /**
     * ShopRepository gets shopApi and the cached StoreDao. myStoreSettingService reads the same
     * StoreDao through StoreInfoRepository, over the plain endpoint.
     */
    public final Provider<app.usecase.ListSource> shopListService = () -> new ShopListDelegate(new ShopRepository(shopApi.get(), storeDao.get()));
    public final Provider<app.usecase.PairStore> shopPointService = () -> PointModule.INSTANCE.createPointCardAccess(pointCardRepository.get(), mockPointCardRepository.get());
    public final Provider<app.usecase.ClearableStore> shopPointUseCase = () -> PointCardModule.INSTANCE.createPointCardUseCase(pointCardRepository.get(), mockPointCardRepository.get(), deviceIdRepository.get());
    public final Provider<app.usecase.EntryQuery> shopService = () -> app.di.module.AppModule.INSTANCE.createBonusPointUseCase(bonusPointRepository.get(), mockBonusPointRepository.get(), loginRepository.get(), pointCardRepository.get());
    /**
     * The PIN service comes from emoneyApi, so this depends on the app token store behind that
     * endpoint.
     */
    public final Provider<app.usecase.RegisterStampContract> stampRegisterService = () -> new RegisterStampUseCase(PointModule.INSTANCE.createPinService(emoneyApi.get()));
    public final Provider<app.usecase.FlagStore> tutorialFinishService = () -> new MemoTutorialStatus(new MemoTutorialStatusRepository(isFinishMemoTutorialStore.get()));
    /**
     * This reads the notification date store through the date repository. That store is built from
     * the context in the constructor.
     */
    public final Provider<app.usecase.DateStore> tutorialService = () -> PointCardModule.INSTANCE.createNotificationAlertUseCase(app.di.AppModule.INSTANCE.provideLastShownDialogDateRepository(lastShowedNotificationAlertDialogDateStore.get()));
    /**
     * Calling withdrawalRepository.get() here makes a new cleaner each time, over the shared
     * stores.
     */
    public final Provider<app.usecase.KeyValueWriter> withdrawalService = () -> new WithdrawalUseCase(withdrawalRepository.get(), loginRepository.get());
    public final Provider<app.usecase.ListingQuery> storeService = () -> new AuthApiModule().provideFlyerLimitedPriceUseCase(flyerLimitedPriceRepository.get(), mockFlyerLimitedPriceRepository.get(), loginRepository.get(), pointCardRepository.get());
    public final Provider<app.usecase.ItemSource> myStoreSettingService = () -> new MyStoreSettingUseCase(new StoreInfoRepository(brainForceEndpoint.get(), storeDao.get()));

    public AppComponent(ContextModule contextModule) {
        // The context-based stores and the migration below use this returned context through the
        // local variable, not contextModule directly.
        Context context = app.di.AppModule.INSTANCE.unwrapContext(contextModule);
        this.context = context;
        // Read once: the nine DataStore-backed stores below capture this one instance.
        DataStore<Preferences> dataStore = DataStoreKt.getDataStore(context);
        // The order of these assignments does not matter, because every lambda runs later, at its
        // first get(). What matters is that all fields are set before any provider is used, or a
        // lambda would read null.
        appApiTokenStore = once(() -> app.di.AppModule.INSTANCE.provideAppToken(context));
        brainForceTokenStore = once(() -> new BrainForceTokenRepositoryImpl(dataStore));
        thirteenDigitCardNoStore = once(() -> new app.datastore.CardNumberRepositoryImpl(dataStore));
        sixteenDigitCardNoStore = once(() -> new CardNumberRepository(dataStore));
        pinNoStore = once(() -> new PinRepository(dataStore));
        barcodeInfoStore = once(() -> new BarcodeInfoRepository(dataStore));
        deviceIdStore = once(() -> new DeviceIdStore(dataStore));
        pointStore = once(() -> new PointInfoModule().providePointInfoStoreHolder(context));
        emoneyStore = once(() -> StampModule.INSTANCE.createStampPreferenceStore(context));
        selectedMyStoreCodeStore = once(() -> app.di.module.AppModule.INSTANCE.createAppPreferenceStore(context));
        isFinishTutorialStore = once(() -> MemoModule.INSTANCE.createMemoFolderStore(context));
        isFinishMemoTutorialStore = once(() -> new TutorialPrefsRepository(dataStore));
        capturedAsyncStorageStore = once(() -> new CapturedAsyncStorageFlag(dataStore));
        lastUsePaymentServiceStore = once(() -> new LastUsePaymentServiceStore(dataStore));
        lastShowedNotificationAlertDialogDateStore = once(() -> new MainServiceModule().providePreferenceStoreHolder(context));
        // On first get() this reads brainForceTokenStore and the field-initialized
        // brainForceEndpoint, and both are assigned by then.
        brainForceEndpointWithAuth = once(() -> TokenModule.INSTANCE.createBrainForceEndpointWithAuth(brainForceTokenStore.get(), brainForceEndpoint.get()));
        emoneyApi = once(() -> app.di.AppModule.INSTANCE.provideEmoneyApi(appApiTokenStore.get(), appTokenApi.get(), appApiTokenStore.get(), thirteenDigitCardNoStore.get(), sixteenDigitCardNoStore.get(), pinNoStore.get()));
        migrationService = () -> new OldAppMigrationInteractor(new CatalystStorageMigrator(context, pinNoStore.get(), thirteenDigitCardNoStore.get(), myStoreDao.get()));
    }

    /**
     * DoubleCheck caches the result of the first get() under a lock. So concurrent callers of,
     * say, pinNoStore all receive the one PinRepository.
     */
    private static <T> Provider<T> once(Provider<T> provider) {
        return dagger.internal.DoubleCheck.provider(provider);
    }

    @Override
    public void injectMainApplication() {
    }

    /**
     * Each call returns a new builder, and each build() returns a new ApplicationComponentImpl,
     * yet all of them wrap this same AppComponent.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedComponentBuilder(this);
    }

    /**
     * An empty set gives Hilt no value for the FragmentGetContextFix flag that BindingFragment
     * reads, so Hilt's default applies.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }

    @Override
    public Set<Boolean> getFlags() {
        return Collections.emptySet();
    }

    /**
     * Builds the activity-retained component (ApplicationComponentImpl) on this graph.
     */
    public static final class ActivityRetainedComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {

        public final AppComponent appComponent;

        public ActivityRetainedComponentBuilder(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ActivityRetainedComponentBuilder savedStateHandleHolder(dagger.hilt.android.internal.managers.SavedStateHandleHolder holder) {
            return this;
        }

        @Override
        public ApplicationComponentImpl build() {
            // Every component this builds receives the same AppComponent.
            return new ApplicationComponentImpl(this.appComponent);
        }
    }
}
