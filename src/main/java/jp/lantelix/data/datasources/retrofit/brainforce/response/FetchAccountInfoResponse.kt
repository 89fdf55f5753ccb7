/*
 * Holds the decoded body of an account info response: one required result code plus optional card,
 * PIN, name, address, phone, store and withdrawal fields. Values keep their raw JSON types, so
 * dates, flags and codes arrive as plain strings or ints with no further parsing or checks.
 */
package jp.lantelix.data.datasources.retrofit.brainforce.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FetchAccountInfoResponse(

    @Json(name = "result_code")
    val resultCode: String,

    @Json(name = "point_card_no")
    val pointCardNo: String?,

    @Json(name = "pin_code")
    val pinCode: String?,

    @Json(name = "belc_card_type")
    val belcCardType: Int?,

    @Json(name = "customer_code")
    val customerCode: String?,

    val mail: String?,

    val birthday: String?,

    @Json(name = "last_name")
    val lastName: String?,

    @Json(name = "first_name")
    val firstName: String?,

    @Json(name = "last_name_kana")
    val lastNameKana: String?,

    @Json(name = "first_name_kana")
    val firstNameKana: String?,

    @Json(name = "postal_code")
    val postalCode: String?,

    val address1: String?,

    val address2: String?,

    val address3: String?,

    val address4: String?,

    val phone_no: String?,

    @Json(name = "mobile_phone_no")
    val mobilePhoneNo: String?,

    val sex: Int?,

    @Json(name = "snapec_ns_membership_flg")
    val snapecNsMembershipFlg: Int?,

    @Json(name = "my_store1")
    val myStore1: String?,

    @Json(name = "my_store2")
    val myStore2: String?,

    @Json(name = "my_store3")
    val myStore3: String?,

    @Json(name = "enrollment_store")
    val enrollmentStore: String?,

    @Json(name = "issue_type")
    val issueType: Int?,

    @Json(name = "update_type")
    val updateType: Int?,

    @Json(name = "belc_member_withdrawal_flg")
    val belcMemberWithdrawalFlg: Int?,

    @Json(name = "belc_member_withdrawal_date")
    val belcMemberWithdrawalDate: String?,

    @Json(name = "belcpay_card_no")
    val belcPayCardNo: String?,

    @Json(name = "belcpay_pin_code")
    val belcPayPinCode: String?,

    @Json(name = "barcode_info")
    val barcodeInfo: String?

)
