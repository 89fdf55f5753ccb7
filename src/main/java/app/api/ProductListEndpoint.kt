/*
 * Returns a fixed list of eight FlyerBonusPoint entries instead of requesting them through the
 * BrainForceEndpoint, which only goes to the FlyerBonusPointRepository superclass. submitTransfer
 * creates a new mutable list on each call, adds the entries in a set order and returns it. Callers
 * therefore always get the same content and may change their copy without affecting later calls.
 * The entries are built from positional constructor arguments, so their meaning depends entirely
 * on the FlyerBonusPoint parameter order.
 */
package app.api

import app.account.data.FlyerBonusPointRepository
import app.model2.FlyerBonusPoint
import data.retrofit.brainforce.BrainForceEndpoint

class ProductListEndpoint(brainForceEndpoint: BrainForceEndpoint) : FlyerBonusPointRepository(brainForceEndpoint) {

    /**
     * All five parameters are ignored. Any page of any date range returns the same eight entries,
     * so page 2 repeats page 1 and pageSize does not limit the count.
     */
    override suspend fun submitTransfer(
        token: String,
        page: Int,
        pageSize: Int,
        startDate: String,
        endDate: String
    ): List<FlyerBonusPoint> {

        val items = mutableListOf<FlyerBonusPoint>()

        // Only the first entry uses code "001", the identifier ending in 0 and 1111 as its
        // fourteenth argument. The other seven share "002", the identifier ending in 1 and 198, so
        // neither code nor identifier is unique across the list.
        items.add(
            FlyerBonusPoint(
                "001",
                "2510397000000",
                "商品名商品名商品名商品名商品名商品名商品名商品名商品名商品名",
                "2510397000000",
                "05",
                "１袋",
                "千葉県産など",
                "2",
                "120",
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

        // The arguments are positional, so inserting or dropping one shifts every later value into
        // the wrong parameter. The second eight-digit string is empty here and in the fourth
        // entry, while the other six entries fill both.
        items.add(
            FlyerBonusPoint(
                "002",
                "2510397000001",
                "さつまいも",
                "2510397000000",
                "05",
                "１袋",
                "千葉県産など",
                "2",
                "120",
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

        // From the second entry on, the product name alternates between the same two short texts.
        // The first URL switches between two image variants without a fixed pattern, while the
        // second URL is identical in all eight entries.
        items.add(
            FlyerBonusPoint(
                "002",
                "2510397000001",
                "商品名",
                "2510397000000",
                "05",
                "１袋",
                "千葉県産など",
                "2",
                "120",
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
            FlyerBonusPoint(
                "002",
                "2510397000001",
                "さつまいも",
                "2510397000000",
                "05",
                "１袋",
                "千葉県産など",
                "2",
                "120",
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
            FlyerBonusPoint(
                "002",
                "2510397000001",
                "商品名",
                "2510397000000",
                "05",
                "１袋",
                "千葉県産など",
                "2",
                "120",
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
            FlyerBonusPoint(
                "002",
                "2510397000001",
                "さつまいも",
                "2510397000000",
                "05",
                "１袋",
                "千葉県産など",
                "2",
                "120",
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
            FlyerBonusPoint(
                "002",
                "2510397000001",
                "商品名",
                "2510397000000",
                "05",
                "１袋",
                "千葉県産など",
                "2",
                "120",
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

        // Across the list, the first eight-digit string rises with each entry, so the list is
        // already in ascending order of that value and no sorting is done.
        items.add(
            FlyerBonusPoint(
                "002",
                "2510397000001",
                "さつまいも",
                "2510397000000",
                "05",
                "１袋",
                "千葉県産など",
                "2",
                "120",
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

        // No state is kept between calls, since each call builds and returns a fresh list.
        return items
    }
}
