/*
 * Maps string keys to string arrays and carries a condition type used to mark AND combinations.
 */
package jp.co.evvetro.ppsdk.notice.notification

/**
 * トリガー条件マップクラス
 * HashMapを継承し、conditionTypeプロパティを追加
 */
class TriggerConditionMap : HashMap<String, Array<String>>() {
    /** 条件タイプ */
    var conditionType: String? = null

    /**
     * AND条件かどうかを判定する
     * @return conditionTypeが"AND"の場合はtrue
     */
    fun isAndCondition(): Boolean {
        // The comparison is exact and case-sensitive, and a null type yields false.
        return this.conditionType == "AND"
    }
}
