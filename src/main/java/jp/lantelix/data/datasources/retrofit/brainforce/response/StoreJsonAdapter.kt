/*
 * Converts a single store JSON object to a Store and back for Moshi, mapping thirteen snake_case
 * keys onto camelCase constructor arguments. fromJson scans the object once and routes each
 * recognised key, by its index in options, into a nullable local. It builds the Store only after
 * endObject. Twelve keys share one String adapter, and parking_price_remarks uses a List<String>
 * adapter. Both adapters come from the constructor's Moshi and are reused across calls. toJson
 * writes every key in the same fixed order.
 */
package jp.lantelix.data.datasources.retrofit.brainforce.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class StoreJsonAdapter(moshi: Moshi) : JsonAdapter<Store>() {
  /**
   * The positions in this list are the indexes matched in fromJson's when. Inserting or reordering
   * a name means renumbering those branches. For example, parking_price_remarks is position 10.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("store_code", "store_name",
      "postal_code", "address1", "address2", "address3", "phone_number", "business_open",
      "business_close", "delish_kitchen_id", "parking_price_remarks", "parking_num",
      "parking_available_time")

  /**
   * This one adapter serves all twelve string fields, despite the storeCode label.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "storeCode")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "parkingPriceRemarks")

  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Store").append(')') }

  /**
   * Each local starts null and is assigned only when its key appears. A key repeated in the input
   * overwrites the earlier value.
   */
  public override fun fromJson(reader: JsonReader): Store {
    var storeCode: String? = null
    var storeName: String? = null
    var postalCode: String? = null
    var address1: String? = null
    var address2: String? = null
    var address3: String? = null
    var phoneNumber: String? = null
    var businessOpen: String? = null
    var businessClose: String? = null
    var delishKitchenId: String? = null
    var parkingPriceRemarks: List<String>? = null
    var parkingNum: String? = null
    var parkingAvailableTime: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // No branch throws on a null result, so whatever the adapter returns, including null, is
      // kept.
      when (reader.selectName(options)) {
        0 -> storeCode = stringAdapter.fromJson(reader)
        1 -> storeName = stringAdapter.fromJson(reader)
        2 -> postalCode = stringAdapter.fromJson(reader)
        3 -> address1 = stringAdapter.fromJson(reader)
        4 -> address2 = stringAdapter.fromJson(reader)
        5 -> address3 = stringAdapter.fromJson(reader)
        6 -> phoneNumber = stringAdapter.fromJson(reader)
        7 -> businessOpen = stringAdapter.fromJson(reader)
        8 -> businessClose = stringAdapter.fromJson(reader)
        9 -> delishKitchenId = stringAdapter.fromJson(reader)
        10 -> parkingPriceRemarks = listOfStringAdapter.fromJson(reader)
        11 -> parkingNum = stringAdapter.fromJson(reader)
        12 -> parkingAvailableTime = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including nested arrays or objects, so the loop
          // resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any key missing from the input reaches Store as null, because no missingProperty check is
    // made here.
    return Store(
        storeCode = storeCode,
        storeName = storeName,
        postalCode = postalCode,
        address1 = address1,
        address2 = address2,
        address3 = address3,
        phoneNumber = phoneNumber,
        businessOpen = businessOpen,
        businessClose = businessClose,
        delishKitchenId = delishKitchenId,
        parkingPriceRemarks = parkingPriceRemarks,
        parkingNum = parkingNum,
        parkingAvailableTime = parkingAvailableTime
        )
  }

  public override fun toJson(writer: JsonWriter, value: Store?) {
    // Refuses a null Store rather than writing JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Names are written in options order, with parking_price_remarks going through the list
    // adapter. Null property values are still handed to the adapters.
    writer.beginObject()
    writer.name("store_code")
    stringAdapter.toJson(writer, value.storeCode)
    writer.name("store_name")
    stringAdapter.toJson(writer, value.storeName)
    writer.name("postal_code")
    stringAdapter.toJson(writer, value.postalCode)
    writer.name("address1")
    stringAdapter.toJson(writer, value.address1)
    writer.name("address2")
    stringAdapter.toJson(writer, value.address2)
    writer.name("address3")
    stringAdapter.toJson(writer, value.address3)
    writer.name("phone_number")
    stringAdapter.toJson(writer, value.phoneNumber)
    writer.name("business_open")
    stringAdapter.toJson(writer, value.businessOpen)
    writer.name("business_close")
    stringAdapter.toJson(writer, value.businessClose)
    writer.name("delish_kitchen_id")
    stringAdapter.toJson(writer, value.delishKitchenId)
    writer.name("parking_price_remarks")
    listOfStringAdapter.toJson(writer, value.parkingPriceRemarks)
    writer.name("parking_num")
    stringAdapter.toJson(writer, value.parkingNum)
    writer.name("parking_available_time")
    stringAdapter.toJson(writer, value.parkingAvailableTime)
    writer.endObject()
  }
}
