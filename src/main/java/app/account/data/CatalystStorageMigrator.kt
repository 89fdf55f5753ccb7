/*
 * Copies saved card and my-store data from the catalystLocalStorage table into the newer stores.
 * Each row is read as a key/value pair. A "card" value is parsed as JSON, and its PIN and card
 * number are saved separately. A "myStores" value is parsed into labeled items for the store DAO.
 * isAvailable reports whether the RKStorage database file exists, and refreshStatus runs the whole
 * migration.
 */
package app.account.data

import android.content.Context
import api.ServiceStatus
import app.datastore.CardNumberRepository2
import app.datastore.DeviceIdRepository
import app.realm.model.LabeledItem
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import jp.lantelix.data.datasources.sqlite.RawDataCardInfoEntity
import jp.lantelix.data.datasources.sqlite.RawDataMyStoresEntity
import selection.ValueStore
import storage.StorageDbHelper
import java.io.File

/**
 * RKStorageのデータを新しいストアに移行するためのクラス。
 *
 * RKStorageからカード情報や店舗情報を読み込み、新しいストアに保存します。
 *
 * @property context アプリケーションのコンテキスト
 * @property pinNoStore PINコード保存用のストア
 * @property thirteenDigitCardNoStore カード番号保存用のストア
 * @property myStoreDao 店舗情報保存用のDao
 */
class CatalystStorageMigrator(
    private val context: Context,
    private val pinNoStore: DeviceIdRepository,
    private val thirteenDigitCardNoStore: CardNumberRepository2,
    private val myStoreDao: ValueStore
) : ServiceStatus {

    /**
     * RKStorageからデータを読み込み移行する。
     *
     * データベースを検索し、以下のキーに基づいてデータを処理する:
     * - "card": カード情報 (PIN、カード番号)
     * - "myStores": 保存された店舗情報
     */
    suspend fun migrateCatalystStorage() {
        val dbHelper = StorageDbHelper(context)
        val db = dbHelper.readableDatabase
        // Selects every row and column of the table, and rows are walked in the order the cursor
        // returns them. Keys other than "card" and "myStores" are skipped without any effect.
        val cursor = db.query("catalystLocalStorage", null, null, null, null, null, null)
        while (cursor.moveToNext()) {
            val key = cursor.getString(cursor.getColumnIndexOrThrow("key"))
            val value = cursor.getString(cursor.getColumnIndexOrThrow("value"))
            when (key) {
                "card" -> {
                    val adapter =
                        Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                            .adapter(RawDataCardInfoEntity::class.java)
                    // A JSON null value or a missing card yields null, so neither the PIN nor the
                    // number is saved. Each of the two fields is also saved only when it is
                    // present.
                    val card = adapter.fromJson(value)?.card
                    card?.pinCode?.let { pin ->
                        pinNoStore.saveDeviceId(pin)
                    }
                    // カード番号の保存
                    card?.no?.let { cardNo ->
                        thirteenDigitCardNoStore.saveCardNumber(cardNo)
                    }
                }
                "myStores" -> {
                    val adapter =
                        Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                            .adapter(RawDataMyStoresEntity::class.java)
                    // Missing store names and ids become empty strings. If several "myStores" rows
                    // exist, setItems is called once per row.
                    adapter.fromJson(value)?.let { stores ->
                        val labeledItems = stores.myStores.map { store ->
                            LabeledItem(
                                storeCode = store.code,
                                storeName = store.name ?: "",
                                delishKitchenId = store.delishKitchenId ?: ""
                            )
                        }
                        myStoreDao.setItems(labeledItems)
                    }
                }
            }
        }
        cursor.close()
    }

    /**
     * RKStorageのデータを移行する。
     */
    override suspend fun refreshStatus() {
        migrateCatalystStorage()
    }

    /**
     * RKStorageのデータベースが存在するかを確認し、データベースが存在する場合はtrueを返す。
     *
     * @return RKStorageのデータベースが存在する場合はtrue
     */
    override fun isAvailable(): Boolean {
        // Builds the path beside the files directory, so "<appDir>/files" gives
        // "<appDir>/databases/RKStorage". A null parent makes the check return false.
        val dbFile =
            context.filesDir.parent?.let {
                File("$it/databases/RKStorage")
            }
        return dbFile?.exists() ?: false
    }
}
