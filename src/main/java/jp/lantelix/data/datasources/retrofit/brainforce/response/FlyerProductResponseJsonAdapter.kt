/*
 * Converts between the JSON object for one flyer product and a FlyerProductResponse, in both
 * directions, using Moshi's streaming reader and writer. fromJson gathers each known key into a
 * nullable local and skips unknown keys. It builds the object only after the whole JSON object has
 * been read, so all 18 properties are required and non-null. toJson writes the same 18 keys in the
 * same order as the key table. Three element adapters, fetched once from the Moshi instance, do
 * the per-value work, and each is shared by every property of its type.
 */
package jp.lantelix.data.datasources.retrofit.brainforce.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FlyerProductResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FlyerProductResponse>() {

  /**
   * Key table for selectName: a name's position here is the index the when branches in fromJson
   * match on (for example, "price" is 13). Inserting or reordering a name means renumbering those
   * branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("store_code",
      "product_code", "product_name", "jan_code", "category_code", "standard",
      "manufacturer_name", "limited_comment1", "limited_comment2",
      "product_image_url", "product_small_image_url", "start_date", "end_date",
      "price", "tax_price", "shelf_allocation", "tax_type", "tax_rate")

  /**
   * One String adapter serves all fourteen String properties; the last argument names the lookup
   * and does not tie the adapter to storeCode.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "storeCode")

  /**
   * Adapter for the primitive Int, shared by price, tax_price and tax_type; a JSON null for any of
   * them ends the read with an error.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "price")

  /**
   * Used only for tax_rate, so a whole-number JSON value such as 8 is read as 8.0.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
      emptySet(), "taxRate")

  /**
   * Reads one JSON object. A key that appears twice keeps its last value. A key present with JSON
   * null throws unexpectedNull at once, while a key never seen throws missingProperty at the end.
   * For example, {"price": 198, "extra": 1} sets price to 198, skips extra, then fails on the
   * missing store_code.
   */
  override fun fromJson(reader: JsonReader): FlyerProductResponse {
    var storeCode: String? = null
    var productCode: String? = null
    var productName: String? = null
    var janCode: String? = null
    var categoryCode: String? = null
    var standard: String? = null
    var manufacturerName: String? = null
    var limitedComment1: String? = null
    var limitedComment2: String? = null
    var productImageUrl: String? = null
    var productSmallImageUrl: String? = null
    var startDate: String? = null
    var endDate: String? = null
    var price: Int? = null
    var taxPrice: Int? = null
    var shelfAllocation: String? = null
    var taxType: Int? = null
    var taxRate: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 when the key is not in the table.
      when (reader.selectName(options)) {
        0 -> storeCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storeCode",
            "store_code", reader)

        1 -> productCode = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("productCode", "product_code", reader)

        2 -> productName = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("productName", "product_name", reader)

        3 -> janCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("janCode",
            "jan_code", reader)

        4 -> categoryCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryCode",
            "category_code", reader)

        5 -> standard = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("standard",
            "standard", reader)

        6 -> manufacturerName = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("manufacturerName", "manufacturer_name", reader)

        7 -> limitedComment1 = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("limitedComment1", "limited_comment1", reader)

        8 -> limitedComment2 = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("limitedComment2", "limited_comment2", reader)

        9 -> productImageUrl = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("productImageUrl", "product_image_url", reader)

        10 -> productSmallImageUrl = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("productSmallImageUrl", "product_small_image_url", reader)

        11 -> startDate = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("startDate", "start_date", reader)

        12 -> endDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endDate",
            "end_date", reader)

        13 -> price = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price",
            reader)

        14 -> taxPrice = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("taxPrice",
            "tax_price", reader)

        15 -> shelfAllocation = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("shelfAllocation", "shelf_allocation", reader)

        16 -> taxType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("taxType",
            "tax_type", reader)

        17 -> taxRate = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("taxRate",
            "tax_rate", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, nested objects and arrays included, so the next
          // hasNext sees the following key.
          reader.skipValue()
        }
      }
    }
    // Runs before the required-property checks, so a missing key is only reported once the object
    // has closed properly.
    reader.endObject()
    // A null local here can only mean its key never arrived, because null values were already
    // rejected in the loop; the first missing key in parameter order is the one reported.
    return FlyerProductResponse(
        storeCode = storeCode ?: throw Util.missingProperty("storeCode", "store_code", reader), productCode = productCode ?: throw Util.missingProperty(
        "productCode", "product_code", reader),
        productName = productName ?: throw Util.missingProperty("productName",
            "product_name", reader),
        janCode = janCode ?: throw Util.missingProperty("janCode", "jan_code", reader),
        categoryCode = categoryCode ?: throw Util.missingProperty("categoryCode",
            "category_code", reader),
        standard = standard ?: throw Util.missingProperty("standard", "standard", reader),
        manufacturerName = manufacturerName ?: throw Util.missingProperty(
            "manufacturerName", "manufacturer_name", reader),
        limitedComment1 = limitedComment1 ?: throw Util.missingProperty("limitedComment1",
            "limited_comment1", reader),
        limitedComment2 = limitedComment2 ?: throw Util.missingProperty("limitedComment2",
            "limited_comment2", reader),
        productImageUrl = productImageUrl ?: throw Util.missingProperty("productImageUrl",
            "product_image_url", reader),
        productSmallImageUrl = productSmallImageUrl ?: throw Util.missingProperty(
            "productSmallImageUrl", "product_small_image_url", reader),
        startDate = startDate ?: throw Util.missingProperty("startDate", "start_date", reader),
        endDate = endDate ?: throw Util.missingProperty("endDate", "end_date", reader),
        price = price ?: throw Util.missingProperty("price", "price", reader), taxPrice
    = taxPrice ?: throw Util.missingProperty("taxPrice", "tax_price", reader),
        shelfAllocation = shelfAllocation ?: throw Util.missingProperty("shelfAllocation",
            "shelf_allocation", reader),
        taxType = taxType ?: throw Util.missingProperty("taxType", "tax_type", reader),
        taxRate = taxRate ?: throw Util.missingProperty("taxRate", "tax_rate", reader)
    )
  }

  /**
   * Writes every property unconditionally, so the output always carries all 18 keys; callers that
   * need JSON null support must wrap the adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: FlyerProductResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("store_code")
    stringAdapter.toJson(writer, value_.storeCode)
    writer.name("product_code")
    stringAdapter.toJson(writer, value_.productCode)
    writer.name("product_name")
    stringAdapter.toJson(writer, value_.productName)
    writer.name("jan_code")
    stringAdapter.toJson(writer, value_.janCode)
    writer.name("category_code")
    stringAdapter.toJson(writer, value_.categoryCode)
    writer.name("standard")
    stringAdapter.toJson(writer, value_.standard)
    writer.name("manufacturer_name")
    stringAdapter.toJson(writer, value_.manufacturerName)
    writer.name("limited_comment1")
    stringAdapter.toJson(writer, value_.limitedComment1)
    writer.name("limited_comment2")
    stringAdapter.toJson(writer, value_.limitedComment2)
    writer.name("product_image_url")
    stringAdapter.toJson(writer, value_.productImageUrl)
    writer.name("product_small_image_url")
    stringAdapter.toJson(writer, value_.productSmallImageUrl)
    writer.name("start_date")
    stringAdapter.toJson(writer, value_.startDate)
    writer.name("end_date")
    stringAdapter.toJson(writer, value_.endDate)
    writer.name("price")
    intAdapter.toJson(writer, value_.price)
    writer.name("tax_price")
    intAdapter.toJson(writer, value_.taxPrice)
    writer.name("shelf_allocation")
    stringAdapter.toJson(writer, value_.shelfAllocation)
    writer.name("tax_type")
    intAdapter.toJson(writer, value_.taxType)
    writer.name("tax_rate")
    doubleAdapter.toJson(writer, value_.taxRate)
    writer.endObject()
  }

  /**
   * 42 is the exact length of the result: 21 characters of prefix, 20 for the class name and 1 for
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("FlyerProductResponse").append(')') }
}
