/*
 * Holds one page of flyer products: result_code is the only required property, while the paging
 * counts and the product list may be absent or null.
 */
package jp.lantelix.data.datasources.retrofit.brainforce.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FlyerProductsResponse(

  @Json(name = "result_code")
  val resultCode: String,

  @Json(name = "pager_page_cnt")
  val pagerPageCnt: Int?,

  @Json(name = "pager_current_page")
  val pagerCurrentPage: Int?,

  @Json(name = "pager_per_page")
  val pagerPerPage: Int?,

  @Json(name = "total_cnt")
  val totalCnt: Int?,

  @Json(name = "flyer_product_list")
  val flyerProductList: List<FlyerProductResponse>?
)
