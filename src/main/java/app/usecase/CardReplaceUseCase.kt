/*
 * Follows the same swap-then-remove flow, but the replacement card is looked up from the store by
 * the current card number, and a lookup returning that same number is rejected before swapping.
 */
package app.usecase

import app.api.error.DefaultApiError

class CardReplaceUseCase(
    val loadLocalCardUseCase: ProfileSource,
    val updateCardUseCase: ValueStore
) : SyncTask {
    override suspend fun sync() {
        val old = loadLocalCardUseCase.fetchProfile()
        val new = updateCardUseCase.findUser(old.pointCardNo)
        if (old.pointCardNo == new.pointCardNo) {
            throw DefaultApiError("既にカードは切り替え済みです")
        }
        updateCardUseCase.swap(old, new)
        updateCardUseCase.remove(new)
    }
}
