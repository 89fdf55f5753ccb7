/*
 * Serializes FlyerProductRequest with the same seven keys and the same rules as the limited-price
 * adapter. Reading collects values into nullable locals, skips unknown keys and constructs the
 * request only once the closing brace is consumed. Writing emits every key in a fixed order.
 */
package jp.lantelix.data.datasources.retrofit.brainforce.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class FlyerProductRequestJsonAdapter(
  moshi: Moshi,
): JsonAdapter<FlyerProductRequest>() {
  /**
   * The when branches in fromJson depend on these positions, for example point_card_no at 3 and
   * per_page at 5.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "store_code", "category_code", "pickup_flg", "point_card_no", "page", "per_page",
      "system_id")

  /**
   * Reused for categoryCode, pointCardNo and systemId as well; intAdapter likewise covers all
   * three Int properties.
   */
  private val storeCodeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "storeCode")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "pickupFlg")

  public override fun fromJson(reader: JsonReader): FlyerProductRequest {
    var storeCode: String? = null
    var categoryCode: String? = null
    var pickupFlg: Int? = null
    var pointCardNo: String? = null
    var page: Int? = null
    var perPage: Int? = null
    var systemId: String? = null
    reader.beginObject()
    // A duplicate key keeps only its last value, and key order in the input does not matter.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A present key holding JSON null throws here, before the rest of the object is read.
        0 -> storeCode = storeCodeAdapter.fromJson(reader) ?: throw unexpectedNull("storeCode",
            "store_code", reader)
        1 -> categoryCode = storeCodeAdapter.fromJson(reader) ?: throw unexpectedNull("categoryCode",
            "category_code", reader)
        2 -> pickupFlg = intAdapter.fromJson(reader) ?: throw unexpectedNull("pickupFlg",
            "pickup_flg", reader)
        3 -> pointCardNo = storeCodeAdapter.fromJson(reader) ?: throw unexpectedNull("pointCardNo",
            "point_card_no", reader)
        // page keeps the same name in Kotlin and in JSON, so both arguments to unexpectedNull read
        // "page".
        4 -> page = intAdapter.fromJson(reader) ?: throw unexpectedNull("page", "page", reader)
        5 -> perPage = intAdapter.fromJson(reader) ?: throw unexpectedNull("perPage", "per_page",
            reader)
        6 -> systemId = storeCodeAdapter.fromJson(reader) ?: throw unexpectedNull("systemId",
            "system_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the entire value of an unmatched key, even an array or nested
          // object.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absence is checked only here, after endObject; an input of {} fails on storeCode, the first
    // argument checked.
    return FlyerProductRequest(
        storeCode = storeCode ?: throw missingProperty("storeCode", "store_code", reader),
        categoryCode = categoryCode ?: throw missingProperty("categoryCode", "category_code",
            reader),
        pickupFlg = pickupFlg ?: throw missingProperty("pickupFlg", "pickup_flg", reader),
        pointCardNo = pointCardNo ?: throw missingProperty("pointCardNo", "point_card_no", reader),
        page = page ?: throw missingProperty("page", "page", reader),
        perPage = perPage ?: throw missingProperty("perPage", "per_page", reader),
        systemId = systemId ?: throw missingProperty("systemId", "system_id", reader)
    )
  }

  /**
   * Throws NullPointerException on null; callers needing JSON null must wrap this adapter with
   * nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value_: FlyerProductRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("store_code")
    storeCodeAdapter.toJson(writer, value_.storeCode)
    writer.name("category_code")
    storeCodeAdapter.toJson(writer, value_.categoryCode)
    writer.name("pickup_flg")
    intAdapter.toJson(writer, value_.pickupFlg)
    writer.name("point_card_no")
    storeCodeAdapter.toJson(writer, value_.pointCardNo)
    writer.name("page")
    intAdapter.toJson(writer, value_.page)
    writer.name("per_page")
    intAdapter.toJson(writer, value_.perPage)
    writer.name("system_id")
    storeCodeAdapter.toJson(writer, value_.systemId)
    writer.endObject()
  }

  /**
   * 41 equals 21 prefix characters plus 19 for FlyerProductRequest plus one parenthesis.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("FlyerProductRequest").append(')') }
}
