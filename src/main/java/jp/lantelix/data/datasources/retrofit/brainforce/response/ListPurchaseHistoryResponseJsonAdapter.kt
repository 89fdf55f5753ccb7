/*
 * Turns a JSON object into a ListPurchaseHistoryResponse and back, matching keys by their position
 * in a fixed name table. Reading walks the object once, keeps each recognised value in a local and
 * skips unknown keys. The result is built only after the closing brace, so a missing result_code
 * is reported after the whole object has been consumed. Writing emits all seven keys in table
 * order.
 */
package jp.lantelix.data.datasources.retrofit.brainforce.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ListPurchaseHistoryResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ListPurchaseHistoryResponse>() {
    /**
     * Order matters: selectName returns the position in this list, and the branches 0 to 6 in
     * fromJson depend on it.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "result_code",
            "pager_page_cnt",
            "pager_current_page",
            "pager_per_page",
            "total_cnt",
            "update_date",
            "purchase_history_list",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "resultCode",
        )

    /**
     * One nullable Int adapter serves all four counters; a JSON null or an absent key leaves that
     * field null.
     */
    private val intAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "pagerPageCnt",
        )

    private val updateDateAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "updateDate",
        )

    private val purchaseHistoryListAdapter: JsonAdapter<List<PurchaseHistoryResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                PurchaseHistoryResponse::class.java,
            ),
            emptySet(),
            "purchaseHistoryList",
        )

    override fun fromJson(reader: JsonReader): ListPurchaseHistoryResponse {
        var resultCode: String? = null
        var pagerPageCnt: Int? = null
        var pagerCurrentPage: Int? = null
        var pagerPerPage: Int? = null
        var totalCnt: Int? = null
        var updateDate: String? = null
        var purchaseHistoryList: List<PurchaseHistoryResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Repeated keys overwrite the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                // result_code may not be JSON null; this throws at once rather than waiting for
                // the missing-property check below.
                0 ->
                    resultCode =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("resultCode", "result_code", reader)
                1 -> pagerPageCnt = intAdapter.fromJson(reader)
                2 -> pagerCurrentPage = intAdapter.fromJson(reader)
                3 -> pagerPerPage = intAdapter.fromJson(reader)
                4 -> totalCnt = intAdapter.fromJson(reader)
                5 -> updateDate = updateDateAdapter.fromJson(reader)
                6 -> purchaseHistoryList = purchaseHistoryListAdapter.fromJson(reader)
                -1 -> {
                    // selectName does not consume an unmatched name, so both the name and its
                    // value are skipped to keep the reader aligned; a key "extra":[1,2] is dropped
                    // whole.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ListPurchaseHistoryResponse(
            resultCode = resultCode ?: throw Util.missingProperty("resultCode", "result_code", reader),
            pagerPageCnt = pagerPageCnt,
            pagerCurrentPage = pagerCurrentPage,
            pagerPerPage = pagerPerPage,
            totalCnt = totalCnt,
            updateDate = updateDate,
            purchaseHistoryList = purchaseHistoryList,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ListPurchaseHistoryResponse?,
    ) {
        // Null can't be written here; callers wanting null output must wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is named even when its value is null; whether a null then appears depends on
        // the writer's serializeNulls setting.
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
        writer.name("update_date")
        updateDateAdapter.toJson(writer, value.updateDate)
        writer.name("purchase_history_list")
        purchaseHistoryListAdapter.toJson(writer, value.purchaseHistoryList)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ListPurchaseHistoryResponse)"
}
