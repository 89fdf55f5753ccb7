/*
 * Reads and writes the store search reply JSON for Moshi, turning the result_code and store_list
 * keys into a StoreInfoSearchResponse and back. fromJson collects each key's value into a nullable
 * local while it scans the object, then builds the response only after endObject succeeds. toJson
 * writes both keys in a fixed order. The string and list adapters are taken once from the Moshi
 * passed to the constructor and reused on every call.
 */
package jp.lantelix.data.datasources.retrofit.brainforce.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

/**
 * A `JsonAdapter` for [StoreInfoSearchResponse] with Moshi.
 */
public class StoreInfoSearchResponseJsonAdapter(moshi: Moshi) :
  JsonAdapter<StoreInfoSearchResponse>() {
  /**
   * The position of each name here is what selectName returns in fromJson: 0 for result_code and 1
   * for store_list.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("result_code", "store_list")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "resultCode")

  private val storeListAdapter: JsonAdapter<List<Store>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Store::class.java), emptySet(),
      "storeList")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("StoreInfoSearchResponse").append(')') }

  public override fun fromJson(reader: JsonReader): StoreInfoSearchResponse {
    var resultCode: String? = null
    var storeList: List<Store>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for either key throws at once, so a null never reaches the local.
        0 -> resultCode = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("resultCode", "result_code", reader)
        1 -> storeList = storeListAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("storeList", "store_list", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the object leaves its local null, so construction throws missingProperty.
    // A repeated key keeps its last value.
    return StoreInfoSearchResponse(
        resultCode = resultCode ?: throw Util.missingProperty("resultCode",
            "result_code", reader),
        storeList = storeList ?: throw Util.missingProperty("storeList",
            "store_list", reader)
        )
  }

  public override fun toJson(writer: JsonWriter, value: StoreInfoSearchResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("result_code")
    stringAdapter.toJson(writer, value.resultCode)
    writer.name("store_list")
    storeListAdapter.toJson(writer, value.storeList)
    writer.endObject()
  }
}
