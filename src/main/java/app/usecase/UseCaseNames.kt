/*
 * Type aliases only, so several names share one type. MemoFolderUseCase and MemoViewModel are both
 * RecordStore, BonusPointSource and BonusPointUseCase are both EntryQuery, and
 * MigrationDataOldAppUseCase and SyncStatusSource are both MigrationUseCase. Changing a port
 * changes every alias of it.
 */
package app.usecase

// The names that screens and providers give the use-case ports.

typealias LoadLocalCardUseCase = ProfileSource
typealias MaintenanceUseCase = PairSource
typealias ShopListUseCase = ListSource
typealias StampRegisterUseCase = RegisterStampContract
typealias TutorialUseCase = ToggleStore
typealias MigrationDataOldAppUseCase = MigrationUseCase
typealias SyncStatusSource = MigrationUseCase
typealias CapturedAsyncStorageUseCase = ConnectionChecker
typealias PointCardUseCase = ValueStore
typealias MyStoreUseCase = LocalDataStore
typealias MemoUseCase = ActionSender
typealias MemoFolderUseCase = RecordStore
typealias MemoViewModel = RecordStore
typealias BonusPointSource = EntryQuery
typealias BonusPointUseCase = EntryQuery
typealias FlyerCalendarUseCase = TextQuery
