/*
 * Converts PointHistoryRequest to and from JSON, with a shared String adapter for the card number
 * and system id and a shared Int adapter for page and per_page. fromJson loops over the object's
 * keys in any order, drops unknown keys, and builds the object after endObject, so all four keys
 * are required. toJson writes the keys in the order point_card_no, page, per_page, system_id.
 */
package jp.lantelix.data.datasources.retrofit.brainforce.request

class PointHistoryRequestJsonAdapter(
  moshi: com.squareup.moshi.Moshi
) : com.squareup.moshi.JsonAdapter<PointHistoryRequest>() {
  private val options: com.squareup.moshi.JsonReader.Options =
      com.squareup.moshi.JsonReader.Options.of("point_card_no", "page", "per_page", "system_id")

  private val stringAdapter: com.squareup.moshi.JsonAdapter<String> = moshi.adapter(String::class.java,
      kotlin.collections.emptySet(), "pointCardNo")

  /**
   * One Int adapter serves both page and per_page, so any change to how integers are read applies
   * to both.
   */
  private val intAdapter: com.squareup.moshi.JsonAdapter<Int> = moshi.adapter(Int::class.java,
      kotlin.collections.emptySet(), "page")

  override fun fromJson(reader: com.squareup.moshi.JsonReader): PointHistoryRequest? {
    var pointCardNo: String? = null
    var page: Int? = null
    var perPage: Int? = null
    var systemId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> pointCardNo = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("pointCardNo",
            "point_card_no", reader)
        // A JSON null here raises an error rather than defaulting the page to zero.
        1 -> page = intAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("page", "page",
            reader)
        2 -> perPage = intAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("perPage",
            "per_page", reader)
        3 -> systemId = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("systemId",
            "system_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"point_card_no":"x","page":1,"system_id":"y"} reaches this point with perPage
    // still null and throws a missing-property error for perPage.
    return PointHistoryRequest(
        pointCardNo = pointCardNo ?: throw com.squareup.moshi.internal.Util.missingProperty("pointCardNo",
            "point_card_no", reader),
        page = page ?: throw com.squareup.moshi.internal.Util.missingProperty("page", "page", reader),
        perPage = perPage ?: throw com.squareup.moshi.internal.Util.missingProperty("perPage", "per_page", reader),
        systemId = systemId ?: throw com.squareup.moshi.internal.Util.missingProperty("systemId", "system_id", reader)
    )
  }

  override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: PointHistoryRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("point_card_no")
    stringAdapter.toJson(writer, value_.pointCardNo)
    writer.name("page")
    // Values are written as given, with no range check on page or perPage, so zero or negative
    // numbers are sent unchanged.
    intAdapter.toJson(writer, value_.page)
    writer.name("per_page")
    intAdapter.toJson(writer, value_.perPage)
    writer.name("system_id")
    stringAdapter.toJson(writer, value_.systemId)
    writer.endObject()
  }

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("PointHistoryRequest").append(')') }
}
