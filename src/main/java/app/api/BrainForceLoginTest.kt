/*
 * Extends LoginCardRepository so that issuing a card and checking its status still run the parent
 * logic and then write a debug log line. submitIssueRequest and deleteCard skip the parent
 * entirely and return fixed strings.
 */
package app.api

import android.util.Log
import app.account.data.LoginCardRepository
import app.datastore.CardNumberRepository2
import app.datastore.CardNumberStore
import app.datastore.StringSource
import data.retrofit.brainforce.BrainForceEndpoint
import app.model2.Login

class BrainForceLoginTest(
    brainForceEndpoint: BrainForceEndpoint,
    brainForceTokenStore: StringSource,
    thirteenDigitCardNoStore: CardNumberRepository2,
    sixteenDigitCardNoStoreContract: CardNumberStore
) : LoginCardRepository(
    brainForceEndpoint,
    brainForceTokenStore,
    thirteenDigitCardNoStore,
    sixteenDigitCardNoStoreContract,
) {
    override suspend fun issueCard(barcodeId: String) {
        super.issueCard(barcodeId)
        // deleteCard is overridden below, so this always logs "123456789", not a stored token.
        Log.d("LOGIN_TEST", "bfToken: ${deleteCard()}")
    }

    /**
     * The parent check runs first, and the logged value is read from fetchCardList() only after it
     * returns.
     */
    override suspend fun checkIssueStatus(cardNo: String) {
        super.checkIssueStatus(cardNo)
        Log.d("LOGIN_TEST", "cardNo: ${fetchCardList()}")
    }

    /**
     * Ignores email, tel and password, touches no endpoint or store, and returns the same token
     * that deleteCard gives plus a 13-character card number.
     */
    override suspend fun submitIssueRequest(
        email: String,
        tel: String,
        password: String
    ): Login {
        return Login(
            brainForceToken = "123456789",
            pointCardNo = "1234567890123"
        )
    }

    override suspend fun deleteCard(): String {
        return "123456789"
    }
}
