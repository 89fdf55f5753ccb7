/*
 * Runs the preference repositories over the application DataStore under Robolectric. The store is
 * shared and cleared before each test, and values are read back through new repository instances.
 * A pass therefore shows that data lives under the store's keys and not in an instance. The tests
 * cover empty defaults, keys that must not collide, and the edit and read blocks that each
 * repository's getters depend on.
 */
package app.datastore

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.common.dataStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StoresTest {
    private val store = ApplicationProvider.getApplicationContext<Context>().dataStore

    @Before
    fun clear() = runBlocking<Unit> { store.edit { it.clear() } }

    @Test
    fun aFreshInstallReadsAsNoCardNoTokenAndNoTutorialSeen() = runBlocking {
        // On an empty store, text values read as empty, flags as false, and the point and e-money
        // caches as null.
        assertEquals("", CardNumberRepository(store).getCardNumber())
        assertEquals("", CardNumberRepositoryImpl(store).getCardNumber())
        assertEquals("", PinRepository(store).getDeviceId())
        assertEquals("", BarcodeInfoRepository(store).getCardNumber())
        assertEquals("", ApiTokenRepository(store).getToken())
        assertEquals("", BrainForceTokenRepositoryImpl(store).getToken())
        assertEquals("", DeviceIdStore(store).read())
        assertFalse(PreferenceFlagStore(store).readFlag())
        assertFalse(TutorialPrefsRepository(store).isFinishMemoTutorial())
        assertFalse(CapturedAsyncStorageFlag(store).isCapturedAsyncStorage())
        assertNull(PointPrefsRepository(store).getPoint())
        assertNull(EmoneyPrefsRepository(store).getEmoney())
    }

    @Test
    fun theCardPinAndTokensAreReadBackEachUnderItsOwnKeyAndClearedAlone() = runBlocking {
        CardNumberRepository(store).setCardNumber("6000000000000016")
        // A second card number goes under a different repository; the reads below prove the two
        // keys are separate.
        CardNumberRepositoryImpl(store).saveCardNumber("2900000000017")
        PinRepository(store).saveDeviceId("1234")
        BarcodeInfoRepository(store).saveCardNumber("2900000000017")
        ApiTokenRepository(store).saveToken("app-token")
        BrainForceTokenRepositoryImpl(store).saveBrainForceToken("bf-token")

        // Read back through new instances, as other screens' repositories do.
        assertEquals("6000000000000016", CardNumberRepository(store).getCardNumber())
        assertEquals("2900000000017", CardNumberRepositoryImpl(store).getCardNumber())
        assertEquals("1234", PinRepository(store).getDeviceId())
        assertEquals("app-token", ApiTokenRepository(store).getToken())
        assertEquals("bf-token", BrainForceTokenRepositoryImpl(store).getToken())

        // Each clear below must remove only its own key.
        CardNumberRepository(store).clearCardNumber()
        PinRepository(store).observeDeviceId()
        BarcodeInfoRepository(store).clearCardNumber()
        BrainForceTokenRepositoryImpl(store).clearBrainForceToken()

        assertEquals("", CardNumberRepository(store).getCardNumber())
        // This repository kept its number although CardNumberRepository was cleared.
        assertEquals("2900000000017", CardNumberRepositoryImpl(store).getCardNumber())
        assertEquals("", PinRepository(store).getDeviceId())
        assertEquals("", BarcodeInfoRepository(store).getCardNumber())
        assertEquals("", BrainForceTokenRepositoryImpl(store).getBrainForceToken())
        // The app token survives the other token's clear and reads the same through fetchToken.
        assertEquals("app-token", ApiTokenRepository(store).fetchToken())
    }

    @Test
    fun theEditAndReadBlocksUseTheKeysThatTheirRepositoryReads() = runBlocking {
        val emoney = EmoneyPrefsRepository(store)
        // Each writer edits one e-money field; the read blocks below are invoked with the test's
        // coroutine scope.
        store.edit(PrefWriterB(emoney, "1200"))
        store.edit(PrefWriterC(emoney, "2025/12/31"))
        store.edit(PrefWriterD(emoney, "2025/01/01 10:00"))
        assertEquals("1200", emoney.getEmoney())
        assertEquals("1200", ReadConfigBLambda(emoney)(this))
        assertEquals("2025/12/31", CollectFirstPref(emoney)(this))
        assertEquals("2025/01/01 10:00", CollectSecondPref(emoney)(this))
        // The reset clears all three e-money fields.
        store.edit(PrefsResetLambda(emoney))
        assertNull(emoney.getEmoney())
        assertNull(emoney.getEmoneyExpiredAt())
        assertNull(emoney.getEmoneyUpdatedAt())

        val point = PointPrefsRepository(store)
        store.edit(PrefWriterBAlt(point, "320"))
        store.edit(PrefWriterCAlt(point, "2025/01/02"))
        store.edit(PrefWriterDAlt(point, "BELCLUB_LOGGED_IN"))
        assertEquals("320", ReadKeyBLambda(point)(this))
        assertEquals("2025/01/02", ReadKeyCLambda(point)(this))
        assertEquals("BELCLUB_LOGGED_IN", CollectSecondPrefAlt(point)(this))
        // The partial reset clears points and their time but keeps the user status.
        store.edit(PrefsResetPartialLambda(point))
        assertNull(point.getPoint())
        assertNull(point.getPointUpdatedAt())
        assertEquals("BELCLUB_LOGGED_IN", point.getUserStatus())

        val payment = LastUsePaymentServiceStore(store)
        payment.setLastUsePaymentService("PAYPAY")
        // After this clear the getter returns empty, not null.
        store.edit(ClearPreferenceEdit(payment))
        assertEquals("", payment.getLastUsePaymentService())

        val sixteen = CardNumberRepository(store)
        sixteen.setCardNumber("6000000000000016")
        // Same for the card number: it is cleared through the edit block and read back empty.
        store.edit(ClearPreferenceLambda(sixteen))
        assertEquals("", sixteen.getCardNumber())

        LastNotificationDateRepositoryImpl(store).saveLastShowedDate("2025/03/04")
        // readLotteryDate reads, through a fresh instance, the date just saved.
        assertEquals("2025/03/04", readLotteryDate(LastNotificationDateRepositoryImpl(store)))
    }
}
