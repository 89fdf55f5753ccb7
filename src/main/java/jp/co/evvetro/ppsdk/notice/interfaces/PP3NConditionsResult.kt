package jp.co.evvetro.ppsdk.notice.interfaces

import java.util.HashMap

import org.json.JSONArray

/**
 * 通知送信可否判定の結果
 *
 * @property segment セグメント通知の送信判定結果格納変数
 * @property poi POI通知の送信判定結果格納変数
 * @property group グループ通知の送信判定結果格納変数
 */
data class PP3NConditionsResult(
    val segment: PP3NConditionSegmentData? = null,
    val poi: PP3NConditionPoiData? = null,
    val group: PP3NConditionGroupData? = null
) {
    /**
     * セグメント通知の送信判定結果
     *
     * @property notice セグメント通知の判定結果
     * @property user セグメント通知のユーザ情報
     */
    data class PP3NConditionSegmentData(
        val notice: JSONArray,
        val user: HashMap<String, String>?
    )

    /**
     * POI通知の送信判定結果
     *
     * @property notice POI通知の判定結果
     * @property user POIユーザ情報
     */
    data class PP3NConditionPoiData(
        val notice: JSONArray,
        val user: PP3NUserInfoEntity?
    )

    /**
     * グループ通知の送信判定結果
     *
     * @property notice グループ通知の判定結果
     * @property user グループユーザ情報
     */
    data class PP3NConditionGroupData(
        val notice: JSONArray,
        val user: PP3NUserInfoEntity?
    )

}
