/*
 * Converts a JSON object with the key force_update_version to and from MaintenanceIos, using a
 * Moshi string adapter fetched once when the adapter is built. fromJson walks the object's keys
 * and matches each against OPTIONS by index. It stores a matched value in a local and skips any
 * other key together with its value. The result is built only after endObject, so a missing key
 * fails there, while an explicit null fails as soon as it is read. toJson writes the same single
 * key back.
 */
package jp.lantelix.data.datasources.retrofit.appapi.v1.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MaintenanceIosJsonAdapter(moshi: Moshi) : JsonAdapter<MaintenanceIos>() {
    override fun fromJson(reader: JsonReader): MaintenanceIos {
        reader.beginObject()
        var foreceUpdateVersion: String? = null
        while (reader.hasNext()) {
            // selectName gives the key's position in OPTIONS, or -1 when the key is not listed; a
            // repeated key simply overwrites the earlier value.
            when (reader.selectName(OPTIONS)) {
                0 -> foreceUpdateVersion =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("foreceUpdateVersion", "force_update_version", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MaintenanceIos(
            foreceUpdateVersion = foreceUpdateVersion ?: throw Util.missingProperty("foreceUpdateVersion", "force_update_version", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: MaintenanceIos?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("force_update_version")
        stringAdapter.toJson(writer, value.foreceUpdateVersion)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MaintenanceIos)"

    /**
     * Positions here must match the when branches in fromJson, where 0 is force_update_version.
     */
    private val OPTIONS: JsonReader.Options = JsonReader.Options.of("force_update_version")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "foreceUpdateVersion")
}
