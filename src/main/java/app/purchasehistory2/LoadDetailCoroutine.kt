/*
 * Suspending operation on ItemListViewModel. It reads the four keys, calls the use case, maps the
 * result and each of its products into view objects, and hands them to the weakly held viewer.
 */
package app.purchasehistory2

/**
 * Fetches the receipt that the view model's keys name and shows it, or the error; loading ends
 * either way.
 */
class LoadDetailCoroutine(private val viewModel: ItemListViewModel) {
    suspend operator fun invoke() {
        runCatching {
            // The keys are read when invoke runs, so they must be set on the view model first;
            // empty keys are passed through as they are.
            with(viewModel) { purchaseHistoryDetailUseCase.search(storeCode, posNo, date, receiptNo) }
        }.onSuccess {
            // If the viewer has already been collected, the result is dropped and nothing is
            // shown.
            viewModel.viewer.get()?.showDetail(
                PurchaseHistoryDetailView(
                    it.storeName, it.storeCode, it.date, it.dateTime, it.posNumber, it.receiptNo,
                    it.dcTransactionNo, it.salesAmount, it.salesScore, it.summaryDiscount,
                    it.excludedTaxTargetAmount8, it.excludedTaxAmount8, it.excludedTaxTargetAmount10,
                    it.excludedTaxAmount10, it.exemptedTaxTargetAmount, it.excludedTaxAmount,
                    it.totalAmount, it.usePoint, it.nomalPoint, it.bonusPoint, it.cumulativePoint,
                    it.pointCardNo, it.paymentType, it.hasPaymentCodeFlg, it.purchaseType,
                    it.productList.map { p ->
                        ProductView(
                            p.seqNo, p.deptCode, p.productName, p.salesAmount, p.bonusPoint,
                            p.priceCutAmount, p.salesScore, p.taxType, p.reducedTaxRateFlg
                        )
                    }
                )
            )
        }.onFailure { viewModel.viewer.get()?.showError(it) }
        // MutableLiveData.value may only be set on the main thread, so invoke must run on a
        // main-thread coroutine.
        viewModel.loading.value = false
    }
}
