/*
 * Converts between a ListPointHistoryResponse and a JSON object in which only result_code is
 * required and non-null. The four pager and count integers, update_date and point_history_list may
 * each be absent or null, and in either case they stay null in the result. Reading dispatches on
 * each key's index in a fixed name list, and writing emits all seven keys in that same order.
 */
package jp.lantelix.data.datasources.retrofit.brainforce.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ListPointHistoryResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ListPointHistoryResponse>() {
    /**
     * The order fixes the indices 0 to 6 used by the when in fromJson, so reordering the names
     * shifts the branches.
     */
    private val options:JsonReader.Options = JsonReader.Options.of("result_code","pager_page_cnt",
        "pager_current_page","pager_per_page","total_cnt","update_date","point_history_list")
    private val resultCodeAdapter:JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
        "resultCode")
    /**
     * javaObjectType gives the boxed Integer type, so this adapter can return null; the one
     * instance is shared by the four pager and count fields.
     */
    private val nullableIntAdapter:JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(),
        "pagerPageCnt")
    /**
     * Typed as nullable, unlike resultCodeAdapter, so a JSON null for update_date is kept as null
     * instead of being rejected.
     */
    private val updateDateAdapter:JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "updateDate")
    /**
     * Builds the type List<PointHistoryResponse>, since MutableList::class.java is java.util.List;
     * each element is decoded by whatever adapter Moshi resolves for PointHistoryResponse.
     */
    private val pointHistoryListAdapter:JsonAdapter<List<PointHistoryResponse>?> =
        moshi.adapter<List<PointHistoryResponse>?>(Types.newParameterizedType(MutableList::class.java,
            PointHistoryResponse::class.java), emptySet(), "pointHistoryList")
    public override fun fromJson(reader: JsonReader): ListPointHistoryResponse {
        var resultCode:String? = null
        var pagerPageCnt:Int? = null
        var pagerCurrentPage:Int? = null
        var pagerPerPage:Int? = null
        var totalCnt:Int? = null
        var updateDate:String? = null
        var pointHistoryList:List<PointHistoryResponse>? = null
        reader.beginObject();
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    resultCode = resultCodeAdapter.fromJson(reader);
                    if (resultCode == null) throw Util.unexpectedNull("resultCode", "result_code", reader)
                }

                // Optional fields take the decoded value as it is, so {"result_code":"0"} on its
                // own yields null for all six other fields.
                1 -> pagerPageCnt = nullableIntAdapter.fromJson(reader)
                2 -> pagerCurrentPage = nullableIntAdapter.fromJson(reader)
                3 -> pagerPerPage = nullableIntAdapter.fromJson(reader)
                4 -> totalCnt = nullableIntAdapter.fromJson(reader)
                5 -> updateDate = updateDateAdapter.fromJson(reader)
                6 -> pointHistoryList = pointHistoryListAdapter.fromJson(reader)
                -1 -> {
                    // The unmatched name is still pending, so both the name and its whole value
                    // are skipped to keep the reader aligned on the next key.
                    reader.skipName();
                    reader.skipValue()
                }
            }
        }
        reader.endObject();
        // result_code is the only key checked after the object closes; if it is absent,
        // missingProperty raises the error.
        if (resultCode == null) throw Util.missingProperty("resultCode", "result_code", reader);
        return ListPointHistoryResponse(resultCode, pagerPageCnt, pagerCurrentPage, pagerPerPage, totalCnt,
                updateDate, pointHistoryList)
    }

    /**
     * A null value throws instead of writing JSON null. Null optional fields are still passed to
     * their adapters, and whether they appear as JSON null or are dropped depends on the writer's
     * serializeNulls setting.
     */
    public override fun toJson(writer: JsonWriter, value: ListPointHistoryResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject();
        writer.name("result_code");
        resultCodeAdapter.toJson(writer, value.resultCode);
        writer.name("pager_page_cnt");
        nullableIntAdapter.toJson(writer, value.pagerPageCnt);
        writer.name("pager_current_page");
        nullableIntAdapter.toJson(writer, value.pagerCurrentPage);
        writer.name("pager_per_page");
        nullableIntAdapter.toJson(writer, value.pagerPerPage);
        writer.name("total_cnt");
        nullableIntAdapter.toJson(writer, value.totalCnt);
        writer.name("update_date");
        updateDateAdapter.toJson(writer, value.updateDate);
        writer.name("point_history_list");
        pointHistoryListAdapter.toJson(writer, value.pointHistoryList);
        writer.endObject()
    }

    /**
     * The capacity 46 is the exact length of the result: 21 characters for the prefix, 24 for the
     * type name and 1 for the closing parenthesis.
     */
    public override fun toString(): String {
        return (StringBuilder(46).append("GeneratedJsonAdapter(").append("ListPointHistoryResponse").append(
            ')').toString())
    }
}
