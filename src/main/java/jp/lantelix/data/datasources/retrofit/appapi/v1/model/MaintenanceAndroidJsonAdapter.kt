/*
 * Converts MaintenanceAndroid to and from a JSON object holding a single force_update_version
 * string, using Moshi's String adapter. fromJson scans every key, keeps the matching one and skips
 * the rest, then requires that the value was found.
 */
package jp.lantelix.data.datasources.retrofit.appapi.v1.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class MaintenanceAndroidJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MaintenanceAndroid>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("force_update_version")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "forceUpdateVersion")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("MaintenanceAndroid").append(')') }

  override fun fromJson(reader: JsonReader): MaintenanceAndroid {
    var forceUpdateVersion: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null is rejected here with unexpectedNull, unlike a missing key, which
        // is rejected after endObject with missingProperty.
        0 -> forceUpdateVersion = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("forceUpdateVersion", "force_update_version", reader)
        -1 -> {
          // Skipping both name and value lets extra keys in the response be ignored without
          // breaking parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MaintenanceAndroid(
        forceUpdateVersion = forceUpdateVersion ?: throw
            Util.missingProperty("forceUpdateVersion", "force_update_version", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: MaintenanceAndroid?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("force_update_version")
    stringAdapter.toJson(writer, value.forceUpdateVersion)
    writer.endObject()
  }
}
