package app.flyer.productlist

class ItemAdapterFactory(val adapter: FlyerProductAdapter): (() -> ProductSpanSizeLookup) {
    override fun invoke(): ProductSpanSizeLookup {
        // Every call builds a new span lookup, all reading the one adapter.
        return ProductSpanSizeLookup(adapter)
    }
}
