/*
 * Converts FlyerBonusPointResponse to and from JSON. fromJson reads the object's keys in any order
 * into nullable locals, skips keys it does not know, and then builds the object only if each of
 * the 18 properties was seen. toJson writes all 18 keys in one fixed order. Both methods use the
 * same three Moshi adapters for strings, ints and doubles, which are created once in the
 * constructor.
 */
package jp.lantelix.data.datasources.retrofit.brainforce.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The Moshi instance is used only to fetch the three value adapters, and it is not kept.
 */
public class FlyerBonusPointResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FlyerBonusPointResponse>() {
  /**
   * Option indexes follow this order, so the numbered branches in fromJson must stay aligned with
   * it; "price" is index 13 and "tax_rate" is index 17.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("store_code",
      "product_code",
      "product_name",
      "jan_code",
      "category_code",
      "standard",
      "manufacturer_name",
      "point_type",
      "point",
      "product_image_url",
      "product_small_image_url",
      "start_date",
      "end_date",
      "price",
      "tax_price",
      "shelf_allocation",
      "tax_type",
      "tax_rate")

  /**
   * A single String adapter serves all 14 string properties; the name argument only labels the
   * property for Moshi's error reporting.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "storeCode")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "price")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "taxRate")

  /**
   * A property stays null until its key is read, which lets the final constructor call tell a
   * missing key from a present one. If a key is repeated, the later value overwrites the earlier
   * one.
   */
  public override fun fromJson(reader: JsonReader): FlyerBonusPointResponse {
    var storeCode: String? = null
    var productCode: String? = null
    var productName: String? = null
    var janCode: String? = null
    var categoryCode: String? = null
    var standard: String? = null
    var manufacturerName: String? = null
    var pointType: String? = null
    var point: String? = null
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
      // selectName returns the matching option index, or -1 for any other key without consuming
      // it.
      when (reader.selectName(options)) {
        // A JSON null for a present key throws at once through Util.unexpectedNull instead of
        // being stored.
        0 -> storeCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storeCode",
            "store_code", reader)
        1 -> productCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productCode",
            "product_code", reader)
        2 -> productName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productName",
            "product_name", reader)
        3 -> janCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("janCode",
            "jan_code", reader)
        4 -> categoryCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryCode",
            "category_code", reader)
        5 -> standard = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("standard",
            "standard", reader)
        6 -> manufacturerName = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("manufacturerName", "manufacturer_name", reader)
        7 -> pointType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pointType",
            "point_type", reader)
        8 -> point = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("point", "point",
            reader)
        9 -> productImageUrl = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("productImageUrl", "product_image_url", reader)
        10 -> productSmallImageUrl = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("productSmallImageUrl", "product_small_image_url", reader)
        11 -> startDate = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("startDate", "start_date", reader)
        12 -> endDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endDate",
            "end_date", reader)
        // Price and tax price go through the Int adapter, so a JSON value that cannot be read as
        // an int fails here rather than being rounded.
        13 -> price = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price",
            reader)
        14 -> taxPrice = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("taxPrice",
            "tax_price", reader)
        15 -> shelfAllocation = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("shelfAllocation", "shelf_allocation", reader)
        16 -> taxType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("taxType",
            "tax_type", reader)
        // Only tax_rate is read as a Double; for example, 0.08 or 10 both parse.
        17 -> taxRate = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("taxRate",
            "tax_rate", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed, because -1 leaves the name unread; for example, {"extra":
          // [1,2]} skips the name and then the whole array.
          reader.skipValue()
        }
      }
    }
    // endObject runs before validation, so the reader has already moved past the object when a
    // missing-property error is thrown.
    reader.endObject()
    // Each property is checked here through Util.missingProperty, so one absent key, such as
    // tax_type, fails the whole object; nothing falls back to a default value.
    return FlyerBonusPointResponse(
        storeCode = storeCode ?: throw Util.missingProperty("storeCode", "store_code", reader),
        productCode = productCode ?: throw Util.missingProperty("productCode", "product_code",
            reader),
        productName = productName ?: throw Util.missingProperty("productName", "product_name",
            reader),
        janCode = janCode ?: throw Util.missingProperty("janCode", "jan_code", reader),
        categoryCode = categoryCode ?: throw Util.missingProperty("categoryCode", "category_code",
            reader),
        standard = standard ?: throw Util.missingProperty("standard", "standard", reader),
        manufacturerName = manufacturerName ?: throw Util.missingProperty("manufacturerName",
            "manufacturer_name", reader),
        pointType = pointType ?: throw Util.missingProperty("pointType", "point_type", reader),
        point = point ?: throw Util.missingProperty("point", "point", reader),
        productImageUrl = productImageUrl ?: throw Util.missingProperty("productImageUrl",
            "product_image_url", reader),
        productSmallImageUrl = productSmallImageUrl ?:
            throw Util.missingProperty("productSmallImageUrl", "product_small_image_url", reader),
        startDate = startDate ?: throw Util.missingProperty("startDate", "start_date", reader),
        endDate = endDate ?: throw Util.missingProperty("endDate", "end_date", reader),
        price = price ?: throw Util.missingProperty("price", "price", reader),
        taxPrice = taxPrice ?: throw Util.missingProperty("taxPrice", "tax_price", reader),
        shelfAllocation = shelfAllocation ?: throw Util.missingProperty("shelfAllocation",
            "shelf_allocation", reader),
        taxType = taxType ?: throw Util.missingProperty("taxType", "tax_type", reader),
        taxRate = taxRate ?: throw Util.missingProperty("taxRate", "tax_rate", reader)
    )
  }

  /**
   * The keys are written in the same order as the options list, and every property is written
   * because none of them can be null.
   */
  public override fun toJson(writer: JsonWriter, value: FlyerBonusPointResponse?): Unit {
    if (value == null) {
      // Null is refused here; callers that need to write null must use the nullSafe wrapper.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("store_code")
    stringAdapter.toJson(writer, value.storeCode)
    writer.name("product_code")
    stringAdapter.toJson(writer, value.productCode)
    writer.name("product_name")
    stringAdapter.toJson(writer, value.productName)
    writer.name("jan_code")
    stringAdapter.toJson(writer, value.janCode)
    writer.name("category_code")
    stringAdapter.toJson(writer, value.categoryCode)
    writer.name("standard")
    stringAdapter.toJson(writer, value.standard)
    writer.name("manufacturer_name")
    stringAdapter.toJson(writer, value.manufacturerName)
    writer.name("point_type")
    stringAdapter.toJson(writer, value.pointType)
    writer.name("point")
    stringAdapter.toJson(writer, value.point)
    writer.name("product_image_url")
    stringAdapter.toJson(writer, value.productImageUrl)
    writer.name("product_small_image_url")
    stringAdapter.toJson(writer, value.productSmallImageUrl)
    writer.name("start_date")
    stringAdapter.toJson(writer, value.startDate)
    writer.name("end_date")
    stringAdapter.toJson(writer, value.endDate)
    writer.name("price")
    intAdapter.toJson(writer, value.price)
    writer.name("tax_price")
    intAdapter.toJson(writer, value.taxPrice)
    writer.name("shelf_allocation")
    stringAdapter.toJson(writer, value.shelfAllocation)
    writer.name("tax_type")
    intAdapter.toJson(writer, value.taxType)
    writer.name("tax_rate")
    doubleAdapter.toJson(writer, value.taxRate)
    writer.endObject()
  }

  /**
   * The text only names the adapter for logging and debugging and has no effect on parsing.
   */
  public override fun toString(): String = "GeneratedJsonAdapter(FlyerBonusPointResponse)"
}
