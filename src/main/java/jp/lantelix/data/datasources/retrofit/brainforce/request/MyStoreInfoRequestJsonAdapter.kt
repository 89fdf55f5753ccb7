/*
 * Maps MyStoreInfoRequest to and from JSON, pairing a non-null String adapter for point_card_no
 * and system_id with a nullable one for the three store slots. fromJson fills locals from keys in
 * any order and skips unknown keys. It checks the two required fields only when building the
 * result. toJson writes all five keys in a fixed order.
 */
package jp.lantelix.data.datasources.retrofit.brainforce.request

class MyStoreInfoRequestJsonAdapter(
  moshi: com.squareup.moshi.Moshi
) : com.squareup.moshi.JsonAdapter<MyStoreInfoRequest>() {
  private val options: com.squareup.moshi.JsonReader.Options =
      com.squareup.moshi.JsonReader.Options.of("point_card_no", "my_store1", "my_store2", "my_store3",
      "system_id")

  private val stringAdapter: com.squareup.moshi.JsonAdapter<String> = moshi.adapter(String::class.java,
      kotlin.collections.emptySet(), "pointCardNo")

  /**
   * Used for my_store1 to my_store3, whose values pass through without a null check.
   */
  private val nullableStringAdapter: com.squareup.moshi.JsonAdapter<String?> =
      moshi.adapter(String::class.java, kotlin.collections.emptySet(), "myStore1")

  override fun fromJson(reader: com.squareup.moshi.JsonReader): MyStoreInfoRequest? {
    var pointCardNo: String? = null
    var myStore1: String? = null
    var myStore2: String? = null
    var myStore3: String? = null
    var systemId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> pointCardNo = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("pointCardNo",
            "point_card_no", reader)
        // A store key set to JSON null and a store key left out both end as null, so the result
        // cannot tell them apart.
        1 -> myStore1 = nullableStringAdapter.fromJson(reader)
        2 -> myStore2 = nullableStringAdapter.fromJson(reader)
        3 -> myStore3 = nullableStringAdapter.fromJson(reader)
        4 -> systemId = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("systemId",
            "system_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only pointCardNo and systemId can fail here; the store fields are passed on as read.
    return MyStoreInfoRequest(
        pointCardNo = pointCardNo ?: throw com.squareup.moshi.internal.Util.missingProperty("pointCardNo",
            "point_card_no", reader),
        myStore1 = myStore1,
        myStore2 = myStore2,
        myStore3 = myStore3,
        systemId = systemId ?: throw com.squareup.moshi.internal.Util.missingProperty("systemId", "system_id", reader)
    )
  }

  override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: MyStoreInfoRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("point_card_no")
    stringAdapter.toJson(writer, value_.pointCardNo)
    writer.name("my_store1")
    // A null store value is handed to the writer as a null; whether the key then appears depends
    // on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.myStore1)
    writer.name("my_store2")
    nullableStringAdapter.toJson(writer, value_.myStore2)
    writer.name("my_store3")
    nullableStringAdapter.toJson(writer, value_.myStore3)
    writer.name("system_id")
    stringAdapter.toJson(writer, value_.systemId)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("MyStoreInfoRequest").append(')') }
}
