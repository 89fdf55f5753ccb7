/*
 * Reads and writes the paged flyer-product response with Moshi. fromJson requires only
 * result_code; the paging counts and the product list stay null when their keys are missing or
 * null, and unknown keys are skipped. toJson writes all six keys in table order and passes nulls
 * through to the writer.
 */
package jp.lantelix.data.datasources.retrofit.brainforce.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FlyerProductsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FlyerProductsResponse>() {

  private val options: JsonReader.Options = JsonReader.Options.of("result_code",
      "pager_page_cnt", "pager_current_page", "pager_per_page", "total_cnt",
      "flyer_product_list")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "resultCode")

  /**
   * javaObjectType selects the boxed Integer adapter, which accepts JSON null, so the count
   * branches below need no null check, unlike result_code.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "pagerPageCnt")

  /**
   * Adapter for a List of FlyerProductResponse built from a parameterized type; each element is
   * read by the adapter Moshi resolves for FlyerProductResponse, so an error in any one product
   * fails the whole response.
   */
  private val flyerProductListAdapter: JsonAdapter<List<FlyerProductResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FlyerProductResponse::class.java),
      emptySet(), "flyerProductList")

  override fun fromJson(reader: JsonReader): FlyerProductsResponse {
    var resultCode: String? = null
    var pagerPageCnt: Int? = null
    var pagerCurrentPage: Int? = null
    var pagerPerPage: Int? = null
    var totalCnt: Int? = null
    var flyerProductList: List<FlyerProductResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> resultCode = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("resultCode", "result_code", reader)

        // An explicit null and a missing key both leave a count as null; a later duplicate key
        // overwrites an earlier value.
        1 -> pagerPageCnt = intAdapter.fromJson(reader)
        2 -> pagerCurrentPage = intAdapter.fromJson(reader)
        3 -> pagerPerPage = intAdapter.fromJson(reader)
        4 -> totalCnt = intAdapter.fromJson(reader)
        5 -> flyerProductList = flyerProductListAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only resultCode can throw here: {"total_cnt": 0} without result_code fails, while
    // {"result_code": "x"} alone succeeds with every other field null.
    return FlyerProductsResponse(
        resultCode = resultCode ?: throw Util.missingProperty("resultCode", "result_code", reader),
        pagerPageCnt = pagerPageCnt,
        pagerCurrentPage = pagerCurrentPage,
        pagerPerPage = pagerPerPage,
        totalCnt = totalCnt,
        flyerProductList = flyerProductList
    )
  }

  override fun toJson(writer: JsonWriter, value_: FlyerProductsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("result_code")
    stringAdapter.toJson(writer, value_.resultCode)
    writer.name("pager_page_cnt")
    intAdapter.toJson(writer, value_.pagerPageCnt)
    writer.name("pager_current_page")
    intAdapter.toJson(writer, value_.pagerCurrentPage)
    writer.name("pager_per_page")
    intAdapter.toJson(writer, value_.pagerPerPage)
    writer.name("total_cnt")
    intAdapter.toJson(writer, value_.totalCnt)
    writer.name("flyer_product_list")
    flyerProductListAdapter.toJson(writer, value_.flyerProductList)
    writer.endObject()
  }

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("FlyerProductsResponse").append(')') }
}
