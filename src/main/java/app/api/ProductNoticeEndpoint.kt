/*
 * Supplies a fixed list of eight FlyerProduct entries instead of going through the
 * BrainForceEndpoint, which is only handed to the FlyerProductRepository superclass. fetchHistory
 * creates a new list on each call, appends the entries in a set order and returns it. Every call
 * therefore yields the same content, and a caller may modify what it receives without affecting
 * later calls. The values are passed positionally, so their meaning rests on the FlyerProduct
 * constructor order.
 */
package app.api

import app.account.data.FlyerProductRepository
import app.model2.FlyerProduct
import data.retrofit.brainforce.BrainForceEndpoint

class ProductNoticeEndpoint(brainForceEndpoint: BrainForceEndpoint) :
    FlyerProductRepository(brainForceEndpoint) {

    /**
     * token, page, pageSize, startDate and endDate are never read. Every page and every date range
     * returns the same eight entries, so paging repeats the list instead of advancing through it.
     */
    override suspend fun fetchHistory(
        token: String,
        page: Int,
        pageSize: Int,
        startDate: String,
        endDate: String
    ): List<FlyerProduct> {
        val items = mutableListOf<FlyerProduct>()

        // The first entry alone has code "001", the identifier ending in 0 and 1111 in its
        // fourteenth position. Every later entry repeats "002", the identifier ending in 1 and
        // 198, so these keys do not single out one entry.
        items.add(
            FlyerProduct(
                "001",
                "2510397000000",
                "商品名商品名商品名商品名商品名商品名商品名商品名商品名商品名",
                "2510397000000",
                "05",
                "１袋",
                "千葉県産など",
                "本日限り",
                "お１人様２点限り",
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

        // Because the arguments are positional, adding or removing one moves every later value
        // into the wrong parameter. The second eight-digit string is empty here and in the fourth
        // entry, while the remaining six fill both.
        items.add(
            FlyerProduct(
                "002",
                "2510397000001",
                "さつまいも",
                "2510397000000",
                "05",
                "１袋",
                "千葉県産など",
                "本日限り",
                "お１人様２点限り",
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

        // Here and in every entry after the fourth, the eighth and ninth arguments are empty
        // strings. Only the first, second and fourth entries carry text there, so code reading
        // these slots must handle empty text.
        items.add(
            FlyerProduct(
                "002",
                "2510397000001",
                "商品名",
                "2510397000000",
                "05",
                "１袋",
                "千葉県産など",
                "",
                "",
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

        // This entry's last argument is 0.085, while every other entry uses 0.080.
        items.add(
            FlyerProduct(
                "002",
                "2510397000001",
                "さつまいも",
                "2510397000000",
                "05",
                "１袋",
                "千葉県産など",
                "本日限り",
                "お１人様２点限り",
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
            FlyerProduct(
                "002",
                "2510397000001",
                "商品名",
                "2510397000000",
                "05",
                "１袋",
                "千葉県産など",
                "",
                "",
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
            FlyerProduct(
                "002",
                "2510397000001",
                "さつまいも",
                "2510397000000",
                "05",
                "１袋",
                "千葉県産など",
                "",
                "",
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
            FlyerProduct(
                "002",
                "2510397000001",
                "商品名",
                "2510397000000",
                "05",
                "１袋",
                "千葉県産など",
                "",
                "",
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

        // The first eight-digit string increases with each added entry, so the list comes out in
        // ascending order of it without sorting.
        items.add(
            FlyerProduct(
                "002",
                "2510397000001",
                "さつまいも",
                "2510397000000",
                "05",
                "１袋",
                "千葉県産など",
                "",
                "",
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

        // Each call returns a freshly built list, and nothing is kept between calls.
        return items
    }
}
