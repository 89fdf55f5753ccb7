package app.flyer.productlist

class ItemAdapterFactory(val presenter: ProductListPresenter): (() -> ProductListAdapter) {
    override fun invoke(): ProductListAdapter {
        // Every call builds a new adapter, all sharing one presenter.
        return ProductListAdapter(presenter)
    }
}
