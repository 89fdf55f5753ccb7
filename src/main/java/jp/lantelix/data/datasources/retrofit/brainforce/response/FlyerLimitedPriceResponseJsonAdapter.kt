/*
 * Maps JSON objects to and from FlyerLimitedPriceResponse with Moshi. fromJson collects each
 * recognised key into a nullable local through a shared String, Int or list adapter and builds the
 * response only after the object is fully read. Unknown keys are ignored, so extra fields in the
 * response do not break parsing. toJson throws on a null value and writes all six keys in the
 * order of options.
 */
package jp.lantelix.data.datasources.retrofit.brainforce.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FlyerLimitedPriceResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FlyerLimitedPriceResponse>() {
  /**
   * selectName turns a key into its index in this list, so the order must match the numbered
   * branches in fromJson; limited_price_list is index 5 and is stored as flyerLimitedPrices.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "result_code",
      "pager_page_cnt",
      "pager_current_page",
      "pager_per_page",
      "total_cnt",
      "limited_price_list"
  )

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "resultCode")

  /**
   * Reused for the four paging counts, which all have type Int?, so null or absent counts stay
   * null instead of throwing.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "pagerPageCnt")

  private val limitedPriceListAdapter: JsonAdapter<List<LimitedPrice>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LimitedPrice::class.java),
      emptySet(), "flyerLimitedPrices")

  override fun fromJson(reader: JsonReader): FlyerLimitedPriceResponse {
    var resultCode: String? = null
    var pagerPageCnt: Int? = null
    var pagerCurrentPage: Int? = null
    var pagerPerPage: Int? = null
    var totalCnt: Int? = null
    var flyerLimitedPrices: List<LimitedPrice>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Keys can arrive in any order, and a repeated key overwrites the earlier value. For
      // {"pager_current_page":2,"result_code":"A"} the indexes are 2 and 0, which gives
      // pagerCurrentPage 2, resultCode A and null for the rest.
      when (reader.selectName(options)) {
        0 -> resultCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resultCode",
            "result_code", reader)
        1 -> pagerPageCnt = intAdapter.fromJson(reader)
        2 -> pagerCurrentPage = intAdapter.fromJson(reader)
        3 -> pagerPerPage = intAdapter.fromJson(reader)
        4 -> totalCnt = intAdapter.fromJson(reader)
        5 -> flyerLimitedPrices = limitedPriceListAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // resultCode is checked only here, so a response without result_code fails after reading,
    // while any other key may be missing.
    return FlyerLimitedPriceResponse(
        resultCode = resultCode ?: throw Util.missingProperty("resultCode", "result_code", reader),
        pagerPageCnt = pagerPageCnt,
        pagerCurrentPage = pagerCurrentPage,
        pagerPerPage = pagerPerPage,
        totalCnt = totalCnt,
        flyerLimitedPrices = flyerLimitedPrices
    )
  }

  /**
   * Null properties are still passed to their delegate adapters instead of being skipped, so the
   * output keeps the same keys as the input.
   */
  override fun toJson(writer: JsonWriter, value: FlyerLimitedPriceResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("result_code")
    stringAdapter.toJson(writer, value.resultCode)
    writer.name("pager_page_cnt")
    intAdapter.toJson(writer, value.pagerPageCnt)
    writer.name("pager_current_page")
    intAdapter.toJson(writer, value.pagerCurrentPage)
    writer.name("pager_per_page")
    intAdapter.toJson(writer, value.pagerPerPage)
    writer.name("total_cnt")
    intAdapter.toJson(writer, value.totalCnt)
    writer.name("limited_price_list")
    limitedPriceListAdapter.toJson(writer, value.flyerLimitedPrices)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(FlyerLimitedPriceResponse)"
}
