/*
 * Converts PurchaseHistoryItemResponse to and from a JSON object with 26 snake_case keys. It does
 * this through one String adapter, one boxed Int adapter and one List<ProductResponse> adapter,
 * all obtained from the Moshi instance at construction. fromJson collects each recognised key into
 * a nullable local, skips unknown keys, and builds the item from whatever it found, so no key is
 * required. toJson writes all 26 keys back in the same fixed order as options.
 */
package jp.lantelix.data.datasources.retrofit.brainforce.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class PurchaseHistoryItemResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<PurchaseHistoryItemResponse>() {
    /**
     * Order matters: selectName returns the position of the matched key in this list, and the when
     * branches in fromJson rely on those positions, e.g. "sales_amount" is 7 and "product_list" is
     * 25. Inserting a key here shifts every later index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("store_name", "store_code", "date",
        "datetime", "pos_no", "receipt_no", "dc_transaction_no", "sales_amount", "sales_score",
        "summary_discount", "excluded_tax_target_amount8", "excluded_tax_amount8",
        "excluded_tax_target_amount10", "excluded_tax_amount10", "exempted_tax_target_amount",
        "excluded_tax_amount", "total_amount", "use_point", "nomal_point", "bonus_point",
        "cumulative_point", "point_card_no", "payment_type", "has_payment_code_flg",
        "purchase_type", "product_list")

    /**
     * One String adapter is shared by all ten string-typed keys, from store_name through
     * purchase_type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "storeName")

    /**
     * Int::class.javaObjectType requests the boxed Integer adapter, which reads a JSON null as
     * null where a primitive int adapter would throw. It is shared by all fifteen number keys.
     */
    private val integerAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "salesAmount")

    /**
     * Types.newParameterizedType carries the element type ProductResponse so that Moshi can choose
     * the adapter for each list element.
     */
    private val productListAdapter: JsonAdapter<List<ProductResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ProductResponse::class.java),
            emptySet(), "productList")

    /**
     * An empty object {} still yields an item with every property null. A key that appears twice
     * keeps its last value, because each branch simply overwrites its local.
     */
    override fun fromJson(reader: JsonReader): PurchaseHistoryItemResponse {
        var storeName: String? = null
        var storeCode: String? = null
        var date: String? = null
        var dateTime: String? = null
        var posNo: String? = null
        var receiptNo: String? = null
        var dcTransactionNo: String? = null
        var salesAmount: Int? = null
        var salesScore: Int? = null
        var summaryDiscount: Int? = null
        var excludedTaxTargetAmount8: Int? = null
        var excludedTaxAmount8: Int? = null
        var excludedTaxTargetAmount10: Int? = null
        var excludedTaxAmount10: Int? = null
        var exemptedTaxTargetAmount: Int? = null
        var excludedTaxAmount: Int? = null
        var totalAmount: Int? = null
        var usePoint: Int? = null
        var nomalPoint: Int? = null
        var bonusPoint: Int? = null
        var cumulativePoint: Int? = null
        var pointCardNo: String? = null
        var paymentType: String? = null
        var hasPaymentCodeFlg: Int? = null
        var purchaseType: String? = null
        var productList: List<ProductResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null leaves the local null; an object or array in place of a string makes
                // the delegate adapter throw.
                0 -> storeName = stringAdapter.fromJson(reader)
                1 -> storeCode = stringAdapter.fromJson(reader)
                2 -> date = stringAdapter.fromJson(reader)
                3 -> dateTime = stringAdapter.fromJson(reader)
                4 -> posNo = stringAdapter.fromJson(reader)
                5 -> receiptNo = stringAdapter.fromJson(reader)
                6 -> dcTransactionNo = stringAdapter.fromJson(reader)
                // A fractional or out-of-range number throws JsonDataException here, e.g. 1980.5
                // fails instead of becoming 1980.
                7 -> salesAmount = integerAdapter.fromJson(reader)
                8 -> salesScore = integerAdapter.fromJson(reader)
                9 -> summaryDiscount = integerAdapter.fromJson(reader)
                10 -> excludedTaxTargetAmount8 = integerAdapter.fromJson(reader)
                11 -> excludedTaxAmount8 = integerAdapter.fromJson(reader)
                12 -> excludedTaxTargetAmount10 = integerAdapter.fromJson(reader)
                13 -> excludedTaxAmount10 = integerAdapter.fromJson(reader)
                14 -> exemptedTaxTargetAmount = integerAdapter.fromJson(reader)
                15 -> excludedTaxAmount = integerAdapter.fromJson(reader)
                16 -> totalAmount = integerAdapter.fromJson(reader)
                17 -> usePoint = integerAdapter.fromJson(reader)
                18 -> nomalPoint = integerAdapter.fromJson(reader)
                19 -> bonusPoint = integerAdapter.fromJson(reader)
                20 -> cumulativePoint = integerAdapter.fromJson(reader)
                21 -> pointCardNo = stringAdapter.fromJson(reader)
                22 -> paymentType = stringAdapter.fromJson(reader)
                23 -> hasPaymentCodeFlg = integerAdapter.fromJson(reader)
                24 -> purchaseType = stringAdapter.fromJson(reader)
                // The list adapter reads a JSON array one element at a time through the
                // ProductResponse adapter; a JSON null leaves productList null.
                25 -> productList = productListAdapter.fromJson(reader)
                -1 -> {
                    // Index -1 marks a key missing from options. skipName and skipValue discard
                    // the pair, including any nested object or array, so keys added by the server
                    // do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject has to follow the loop so that the reader sits past this object for the
        // caller, such as the enclosing detail adapter reading purchase_history_item.
        reader.endObject()
        // Unlike the detail adapter, nothing here checks for missing properties: any key that was
        // never seen stays null in the built item.
        return PurchaseHistoryItemResponse(
            storeName = storeName,
            storeCode = storeCode,
            date = date,
            dateTime = dateTime,
            posNo = posNo,
            receiptNo = receiptNo,
            dcTransactionNo = dcTransactionNo,
            salesAmount = salesAmount,
            salesScore = salesScore,
            summaryDiscount = summaryDiscount,
            excludedTaxTargetAmount8 = excludedTaxTargetAmount8,
            excludedTaxAmount8 = excludedTaxAmount8,
            excludedTaxTargetAmount10 = excludedTaxTargetAmount10,
            excludedTaxAmount10 = excludedTaxAmount10,
            exemptedTaxTargetAmount = exemptedTaxTargetAmount,
            excludedTaxAmount = excludedTaxAmount,
            totalAmount = totalAmount,
            usePoint = usePoint,
            nomalPoint = nomalPoint,
            bonusPoint = bonusPoint,
            cumulativePoint = cumulativePoint,
            pointCardNo = pointCardNo,
            paymentType = paymentType,
            hasPaymentCodeFlg = hasPaymentCodeFlg,
            purchaseType = purchaseType,
            productList = productList
        )
    }

    override fun toJson(writer: JsonWriter, value_: PurchaseHistoryItemResponse?) {
        if (value_ == null) {
            // A null item cannot be written directly; a caller that needs JSON null has to wrap
            // this adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys go out in the same order as options whether or not each property is set. Null
        // properties are still handed to the delegate adapters, and whether they appear in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("store_name")
        stringAdapter.toJson(writer, value_.storeName)
        writer.name("store_code")
        stringAdapter.toJson(writer, value_.storeCode)
        writer.name("date")
        stringAdapter.toJson(writer, value_.date)
        writer.name("datetime")
        stringAdapter.toJson(writer, value_.dateTime)
        writer.name("pos_no")
        stringAdapter.toJson(writer, value_.posNo)
        writer.name("receipt_no")
        stringAdapter.toJson(writer, value_.receiptNo)
        writer.name("dc_transaction_no")
        stringAdapter.toJson(writer, value_.dcTransactionNo)
        writer.name("sales_amount")
        integerAdapter.toJson(writer, value_.salesAmount)
        writer.name("sales_score")
        integerAdapter.toJson(writer, value_.salesScore)
        writer.name("summary_discount")
        integerAdapter.toJson(writer, value_.summaryDiscount)
        writer.name("excluded_tax_target_amount8")
        integerAdapter.toJson(writer, value_.excludedTaxTargetAmount8)
        writer.name("excluded_tax_amount8")
        integerAdapter.toJson(writer, value_.excludedTaxAmount8)
        writer.name("excluded_tax_target_amount10")
        integerAdapter.toJson(writer, value_.excludedTaxTargetAmount10)
        writer.name("excluded_tax_amount10")
        integerAdapter.toJson(writer, value_.excludedTaxAmount10)
        writer.name("exempted_tax_target_amount")
        integerAdapter.toJson(writer, value_.exemptedTaxTargetAmount)
        writer.name("excluded_tax_amount")
        integerAdapter.toJson(writer, value_.excludedTaxAmount)
        writer.name("total_amount")
        integerAdapter.toJson(writer, value_.totalAmount)
        writer.name("use_point")
        integerAdapter.toJson(writer, value_.usePoint)
        writer.name("nomal_point")
        integerAdapter.toJson(writer, value_.nomalPoint)
        writer.name("bonus_point")
        integerAdapter.toJson(writer, value_.bonusPoint)
        writer.name("cumulative_point")
        integerAdapter.toJson(writer, value_.cumulativePoint)
        writer.name("point_card_no")
        stringAdapter.toJson(writer, value_.pointCardNo)
        writer.name("payment_type")
        stringAdapter.toJson(writer, value_.paymentType)
        writer.name("has_payment_code_flg")
        integerAdapter.toJson(writer, value_.hasPaymentCodeFlg)
        writer.name("purchase_type")
        stringAdapter.toJson(writer, value_.purchaseType)
        writer.name("product_list")
        // The list adapter writes each ProductResponse element in order through its element
        // adapter.
        productListAdapter.toJson(writer, value_.productList)
        writer.endObject()
    }

    /**
     * Capacity 49 equals the length of the built text: 21 for the prefix, 27 for the class name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("PurchaseHistoryItemResponse").append(')')
    }
}
