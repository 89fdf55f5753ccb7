/*
 * Converts between JSON objects and FlyerBonusPointsResponse with Moshi, mapping snake_case keys
 * to the properties. fromJson reads the object key by key, sends each known key to one of three
 * delegate adapters and stores the result in a local variable, then builds the response once the
 * object closes. toJson writes all six keys back in a fixed order. result_code is the only key
 * that must be present and non-null.
 */
package jp.lantelix.data.datasources.retrofit.brainforce.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FlyerBonusPointsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FlyerBonusPointsResponse>() {
  /**
   * The position of each name here is the index that selectName returns, so the branches in
   * fromJson must follow the same order; for example, total_cnt is index 4 and ends up in
   * totalCnt.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "result_code",
      "pager_page_cnt",
      "pager_current_page",
      "pager_per_page",
      "total_cnt",
      "bonus_point_list"
  )

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "resultCode")

  /**
   * All four count fields share this boxed Int adapter because they have the same type, and a JSON
   * null reads as null instead of failing.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "pagerPageCnt")

  private val bonusPointListAdapter: JsonAdapter<List<FlyerBonusPointResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FlyerBonusPointResponse::class.java),
      emptySet(), "bonusPointList")

  override fun fromJson(reader: JsonReader): FlyerBonusPointsResponse {
    var resultCode: String? = null
    var pagerPageCnt: Int? = null
    var pagerCurrentPage: Int? = null
    var pagerPerPage: Int? = null
    var totalCnt: Int? = null
    var bonusPointList: List<FlyerBonusPointResponse>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // A key not in options gives -1 and is skipped together with its value, and a repeated key
      // keeps its last value. For {"result_code":"A","total_cnt":12,"x":1} the indexes are 0, 4
      // and -1, so resultCode is A, totalCnt is 12 and every other property stays null.
      when (reader.selectName(options)) {
        0 -> resultCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resultCode",
            "result_code", reader)
        1 -> pagerPageCnt = intAdapter.fromJson(reader)
        2 -> pagerCurrentPage = intAdapter.fromJson(reader)
        3 -> pagerPerPage = intAdapter.fromJson(reader)
        4 -> totalCnt = intAdapter.fromJson(reader)
        5 -> bonusPointList = bonusPointListAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing result_code throws here, after the whole object has been read. An explicit null
    // for it has already thrown inside the loop.
    return FlyerBonusPointsResponse(
        resultCode = resultCode ?: throw Util.missingProperty("resultCode", "result_code", reader),
        pagerPageCnt = pagerPageCnt,
        pagerCurrentPage = pagerCurrentPage,
        pagerPerPage = pagerPerPage,
        totalCnt = totalCnt,
        bonusPointList = bonusPointList
    )
  }

  /**
   * Keys are written in the same order as options, and null values are passed on to the delegate
   * adapters instead of being left out here.
   */
  override fun toJson(writer: JsonWriter, value: FlyerBonusPointsResponse?) {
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
    writer.name("bonus_point_list")
    bonusPointListAdapter.toJson(writer, value.bonusPointList)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(FlyerBonusPointsResponse)"
}
