/*
 * Provides a fixed list of eight FlyerLimitedPrice entries instead of a request through the
 * BrainForceEndpoint, which is only passed to the LimitedPriceRepository superclass. fetchBalance
 * creates a new mutable list on each call, adds the entries in a set order and returns it, so
 * results never vary and callers own their copy. Each entry has sixteen positional arguments, two
 * fewer than the entries in the neighbouring product lists. The arguments must keep the
 * FlyerLimitedPrice constructor order.
 */
package app.api

import app.account.data.LimitedPriceRepository
import app.model2.FlyerLimitedPrice
import data.retrofit.brainforce.BrainForceEndpoint

class ProductSummaryEndpoint(brainForceEndpoint: BrainForceEndpoint) :
    LimitedPriceRepository(brainForceEndpoint) {

    /**
     * None of the parameters are used. Each page and each date range yields the same eight
     * entries, so pageSize does not cap the count and page 2 equals page 1.
     */
    override suspend fun fetchBalance(
        token: String,
        page: Int,
        pageSize: Int,
        startDate: String,
        endDate: String
    ): List<FlyerLimitedPrice> {

        val items = mutableListOf<FlyerLimitedPrice>()

        // The first entry is the only one with code "001", the identifier ending in 0 and 1111 as
        // its twelfth argument. The other seven share "002", the identifier ending in 1 and 198,
        // so these values repeat within the list.
        items.add(
            FlyerLimitedPrice(
                "001",
                "2510397000000",
                "商品名商品名商品名商品名商品名商品名商品名商品名商品名商品名",
                "2510397000000",
                "05",
                "１袋",
                "千葉県産など",
                "https://shop.example/ns_front/img/commodity/shop/0000/commodity/0401469000004.jpg",
                "https://shop.example/ns_front/img/commodity/shop/0000/commodity/2510397000000_s.jpg",
                "20210305",
                "20210306",
                1111,
                214,
                "",
                1,
                0.080
            ),
        )

        // The second eight-digit string is empty here and in the fourth entry but filled in the
        // other six. Since the arguments are positional, reordering them would silently swap
        // values between parameters.
        items.add(
            FlyerLimitedPrice(
                "002",
                "2510397000001",
                "さつまいも",
                "2510397000000",
                "05",
                "１袋",
                "千葉県産など",
                "https://shop.example/ns_front/img/commodity/shop/0000/commodity/2510397000000.jpg",
                "https://shop.example/ns_front/img/commodity/shop/0000/commodity/2510397000000_s.jpg",
                "20210307",
                "",
                198,
                214,
                "",
                1,
                0.080
            ),
        )

        items.add(
            FlyerLimitedPrice(
                "002",
                "2510397000001",
                "商品名",
                "2510397000000",
                "05",
                "１袋",
                "千葉県産など",
                "https://shop.example/ns_front/img/commodity/shop/0000/commodity/0401469000004.jpg",
                "https://shop.example/ns_front/img/commodity/shop/0000/commodity/2510397000000_s.jpg",
                "20210308",
                "20210309",
                198,
                214,
                "",
                1,
                0.080
            ),
        )

        // This is the only entry with 0.085 as its last argument; the other seven use 0.080.
        items.add(
            FlyerLimitedPrice(
                "002",
                "2510397000001",
                "さつまいも",
                "2510397000000",
                "05",
                "１袋",
                "千葉県産など",
                "https://shop.example/ns_front/img/commodity/shop/0000/commodity/0401469000004.jpg",
                "https://shop.example/ns_front/img/commodity/shop/0000/commodity/2510397000000_s.jpg",
                "20210310",
                "",
                198,
                214,
                "",
                1,
                0.085
            ),
        )

        items.add(
            FlyerLimitedPrice(
                "002",
                "2510397000001",
                "商品名",
                "2510397000000",
                "05",
                "１袋",
                "千葉県産など",
                "https://shop.example/ns_front/img/commodity/shop/0000/commodity/2510397000000.jpg",
                "https://shop.example/ns_front/img/commodity/shop/0000/commodity/2510397000000_s.jpg",
                "20210311",
                "20210312",
                198,
                214,
                "",
                1,
                0.080
            ),
        )

        items.add(
            FlyerLimitedPrice(
                "002",
                "2510397000001",
                "さつまいも",
                "2510397000000",
                "05",
                "１袋",
                "千葉県産など",
                "https://shop.example/ns_front/img/commodity/shop/0000/commodity/2510397000000.jpg",
                "https://shop.example/ns_front/img/commodity/shop/0000/commodity/2510397000000_s.jpg",
                "20210313",
                "20210314",
                198,
                214,
                "",
                1,
                0.080
            ),
        )

        items.add(
            FlyerLimitedPrice(
                "002",
                "2510397000001",
                "商品名",
                "2510397000000",
                "05",
                "１袋",
                "千葉県産など",
                "https://shop.example/ns_front/img/commodity/shop/0000/commodity/2510397000000.jpg",
                "https://shop.example/ns_front/img/commodity/shop/0000/commodity/2510397000000_s.jpg",
                "20210315",
                "20210316",
                198,
                214,
                "",
                1,
                0.080
            ),
        )

        // The first eight-digit string grows with each entry, so the list is already in ascending
        // order of it. The second URL is identical in all eight entries.
        items.add(
            FlyerLimitedPrice(
                "002",
                "2510397000001",
                "さつまいも",
                "2510397000000",
                "05",
                "１袋",
                "千葉県産など",
                "https://shop.example/ns_front/img/commodity/shop/0000/commodity/0401469000004.jpg",
                "https://shop.example/ns_front/img/commodity/shop/0000/commodity/2510397000000_s.jpg",
                "20210317",
                "20210318",
                198,
                214,
                "",
                1,
                0.080
            ),
        )

        // The list is built anew on every call and returned without any cached state.
        return items
    }
}
