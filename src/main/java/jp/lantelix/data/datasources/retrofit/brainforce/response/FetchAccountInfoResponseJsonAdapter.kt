/*
 * Converts FetchAccountInfoResponse to and from JSON for Moshi. fromJson streams one object: each
 * key is matched against a fixed name table, the matching slot is decoded with one of three shared
 * adapters into a local variable, unknown keys are dropped, and the data class is built only after
 * the closing brace. toJson writes the same 31 keys back in table order. The name table, the when
 * branch indexes, the local variables and the toJson sequence must keep the same set and order, or
 * values land in the wrong property.
 */
package jp.lantelix.data.datasources.retrofit.brainforce.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi builds this through the one-argument Moshi constructor; the three adapters are resolved
 * once here and reused for every read and write.
 */
class FetchAccountInfoResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FetchAccountInfoResponse>() {
    /**
     * selectName returns a key's position in this list, so index 0 is result_code and index 30 is
     * barcode_info; inserting a name shifts every later index, and the when branches in fromJson
     * must shift with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("result_code", "point_card_no", "pin_code", "belc_card_type",
            "customer_code", "mail", "birthday", "last_name", "first_name", "last_name_kana", "first_name_kana",
            "postal_code", "address1", "address2", "address3", "address4", "phone_no", "mobile_phone_no", "sex",
            "snapec_ns_membership_flg", "my_store1", "my_store2", "my_store3", "enrollment_store", "issue_type", "update_type",
            "belc_member_withdrawal_flg", "belc_member_withdrawal_date", "belcpay_card_no", "belcpay_pin_code","barcode_info")
    /**
     * Moshi's String adapter returns null for a JSON null, so resultCode's non-null rule is
     * enforced by the checks in fromJson, not by this adapter; the third argument only labels the
     * field in Moshi's error messages.
     */
    private val resultCodeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "resultCode")
    /**
     * One instance serves all 24 nullable String fields; the pointCardNo label is used only when
     * Moshi reports a lookup error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "pointCardNo")
    /**
     * javaObjectType requests java.lang.Integer, whose Moshi adapter accepts JSON null, unlike the
     * primitive int one; this instance serves the six Int? fields.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "belcCardType")

    /**
     * Keys may arrive in any order, an absent key leaves its property null, and a repeated key
     * keeps the last value read.
     */
    override fun fromJson(reader: JsonReader): FetchAccountInfoResponse {
        // Every slot starts null, which is how a missing key is detected after the loop;
        // resultCode is nullable only in this local.
        var resultCode: String? = null
        var pointCardNo: String? = null
        var pinCode: String? = null
        var belcCardType: Int? = null
        var customerCode: String? = null
        var mail: String? = null
        var birthday: String? = null
        var lastName: String? = null
        var firstName: String? = null
        var lastNameKana: String? = null
        var firstNameKana: String? = null
        var postalCode: String? = null
        var address1: String? = null
        var address2: String? = null
        var address3: String? = null
        var address4: String? = null
        var phoneNo: String? = null
        var mobilePhoneNo: String? = null
        var sex: Int? = null
        var snapecNsMembershipFlg: Int? = null
        var myStore1: String? = null
        var myStore2: String? = null
        var myStore3: String? = null
        var enrollmentStore: String? = null
        var issueType: Int? = null
        var updateType: Int? = null
        var belcMemberWithdrawalFlg: Int? = null
        var belcMemberWithdrawalDate: String? = null
        var belcPayCardNo: String? = null
        var belcPayPinCode: String? = null
        var barcodeInfo: String? = null
        // beginObject throws JsonDataException if the next token is not an object, such as a
        // top-level array or null.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit "result_code": null fails here at once through unexpectedNull, while
                // an absent key is caught after the loop by missingProperty; both raise
                // JsonDataException naming the property and the JSON path.
                0 -> resultCode = resultCodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resultCode", "result_code", reader)
                1 -> pointCardNo = nullableStringAdapter.fromJson(reader)
                2 -> pinCode = nullableStringAdapter.fromJson(reader)
                // The Integer adapter reads via nextInt, so a non-integer value such as 1.5 throws
                // instead of becoming null.
                3 -> belcCardType = nullableIntAdapter.fromJson(reader)
                4 -> customerCode = nullableStringAdapter.fromJson(reader)
                5 -> mail = nullableStringAdapter.fromJson(reader)
                6 -> birthday = nullableStringAdapter.fromJson(reader)
                7 -> lastName = nullableStringAdapter.fromJson(reader)
                8 -> firstName = nullableStringAdapter.fromJson(reader)
                9 -> lastNameKana = nullableStringAdapter.fromJson(reader)
                10 -> firstNameKana = nullableStringAdapter.fromJson(reader)
                11 -> postalCode = nullableStringAdapter.fromJson(reader)
                12 -> address1 = nullableStringAdapter.fromJson(reader)
                13 -> address2 = nullableStringAdapter.fromJson(reader)
                14 -> address3 = nullableStringAdapter.fromJson(reader)
                15 -> address4 = nullableStringAdapter.fromJson(reader)
                // The phone_no key goes into the local phoneNo and is passed on to the data class
                // property phone_no.
                16 -> phoneNo = nullableStringAdapter.fromJson(reader)
                17 -> mobilePhoneNo = nullableStringAdapter.fromJson(reader)
                18 -> sex = nullableIntAdapter.fromJson(reader)
                19 -> snapecNsMembershipFlg = nullableIntAdapter.fromJson(reader)
                20 -> myStore1 = nullableStringAdapter.fromJson(reader)
                21 -> myStore2 = nullableStringAdapter.fromJson(reader)
                22 -> myStore3 = nullableStringAdapter.fromJson(reader)
                23 -> enrollmentStore = nullableStringAdapter.fromJson(reader)
                24 -> issueType = nullableIntAdapter.fromJson(reader)
                25 -> updateType = nullableIntAdapter.fromJson(reader)
                26 -> belcMemberWithdrawalFlg = nullableIntAdapter.fromJson(reader)
                27 -> belcMemberWithdrawalDate = nullableStringAdapter.fromJson(reader)
                28 -> belcPayCardNo = nullableStringAdapter.fromJson(reader)
                29 -> belcPayPinCode = nullableStringAdapter.fromJson(reader)
                30 -> barcodeInfo = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // -1 means the key is not in options; selectName leaves that name unread, so
                    // skipName consumes it and skipValue then drops its whole value, nested
                    // objects included, letting extra server fields pass without error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consuming the closing brace leaves the reader on the next token, so a caller reading an
        // enclosing array or object continues from the right place.
        reader.endObject()
        // resultCode is the only value checked after the loop; for example {"point_card_no":"1"}
        // arrives here with resultCode null and throws missingProperty without building the
        // object.
        return FetchAccountInfoResponse(resultCode = resultCode
                ?: throw Util.missingProperty("resultCode", "result_code", reader), pointCardNo = pointCardNo, pinCode = pinCode, belcCardType = belcCardType, customerCode = customerCode, mail = mail, birthday = birthday, lastName = lastName, firstName = firstName, lastNameKana = lastNameKana, firstNameKana = firstNameKana, postalCode = postalCode, address1 = address1, address2 = address2, address3 = address3, address4 = address4, phone_no = phoneNo, mobilePhoneNo = mobilePhoneNo, sex = sex, snapecNsMembershipFlg = snapecNsMembershipFlg, myStore1 = myStore1, myStore2 = myStore2, myStore3 = myStore3, enrollmentStore = enrollmentStore, issueType = issueType, updateType = updateType, belcMemberWithdrawalFlg = belcMemberWithdrawalFlg, belcMemberWithdrawalDate = belcMemberWithdrawalDate, belcPayCardNo = belcPayCardNo,  belcPayPinCode = belcPayPinCode,  barcodeInfo = barcodeInfo)
    }

    /**
     * Writes each property under its JSON key in options order; null properties go through the
     * nullable adapters, and whether they appear as null or are dropped depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: FetchAccountInfoResponse?) {
        if (value == null) {
            // This adapter never writes a JSON null for the whole object; nullSafe() adds that
            // handling around it.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result_code")
        resultCodeAdapter.toJson(writer, value.resultCode)
        writer.name("point_card_no")
        nullableStringAdapter.toJson(writer, value.pointCardNo)
        writer.name("pin_code")
        nullableStringAdapter.toJson(writer, value.pinCode)
        writer.name("belc_card_type")
        nullableIntAdapter.toJson(writer, value.belcCardType)
        writer.name("customer_code")
        nullableStringAdapter.toJson(writer, value.customerCode)
        writer.name("mail")
        nullableStringAdapter.toJson(writer, value.mail)
        writer.name("birthday")
        nullableStringAdapter.toJson(writer, value.birthday)
        writer.name("last_name")
        nullableStringAdapter.toJson(writer, value.lastName)
        writer.name("first_name")
        nullableStringAdapter.toJson(writer, value.firstName)
        writer.name("last_name_kana")
        nullableStringAdapter.toJson(writer, value.lastNameKana)
        writer.name("first_name_kana")
        nullableStringAdapter.toJson(writer, value.firstNameKana)
        writer.name("postal_code")
        nullableStringAdapter.toJson(writer, value.postalCode)
        writer.name("address1")
        nullableStringAdapter.toJson(writer, value.address1)
        writer.name("address2")
        nullableStringAdapter.toJson(writer, value.address2)
        writer.name("address3")
        nullableStringAdapter.toJson(writer, value.address3)
        writer.name("address4")
        nullableStringAdapter.toJson(writer, value.address4)
        // The key phone_no is written from the property of the same name, matching the key
        // fromJson reads at index 16.
        writer.name("phone_no")
        nullableStringAdapter.toJson(writer, value.phone_no)
        writer.name("mobile_phone_no")
        nullableStringAdapter.toJson(writer, value.mobilePhoneNo)
        writer.name("sex")
        nullableIntAdapter.toJson(writer, value.sex)
        writer.name("snapec_ns_membership_flg")
        nullableIntAdapter.toJson(writer, value.snapecNsMembershipFlg)
        writer.name("my_store1")
        nullableStringAdapter.toJson(writer, value.myStore1)
        writer.name("my_store2")
        nullableStringAdapter.toJson(writer, value.myStore2)
        writer.name("my_store3")
        nullableStringAdapter.toJson(writer, value.myStore3)
        writer.name("enrollment_store")
        nullableStringAdapter.toJson(writer, value.enrollmentStore)
        writer.name("issue_type")
        nullableIntAdapter.toJson(writer, value.issueType)
        writer.name("update_type")
        nullableIntAdapter.toJson(writer, value.updateType)
        writer.name("belc_member_withdrawal_flg")
        nullableIntAdapter.toJson(writer, value.belcMemberWithdrawalFlg)
        writer.name("belc_member_withdrawal_date")
        nullableStringAdapter.toJson(writer, value.belcMemberWithdrawalDate)
        writer.name("belcpay_card_no")
        nullableStringAdapter.toJson(writer, value.belcPayCardNo)
        writer.name("belcpay_pin_code")
        nullableStringAdapter.toJson(writer, value.belcPayPinCode)
        writer.name("barcode_info")
        nullableStringAdapter.toJson(writer, value.barcodeInfo)
        // Closes the scope opened by beginObject above, so the writer can accept the next value or
        // finish the document.
        writer.endObject()
    }

    /**
     * Fixed label that identifies this adapter when it is printed, for example while debugging
     * Moshi's adapter lookup.
     */
    override fun toString(): String = "GeneratedJsonAdapter(FetchAccountInfoResponse)"
}
