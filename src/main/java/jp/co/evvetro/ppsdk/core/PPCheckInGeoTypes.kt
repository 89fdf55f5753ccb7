package jp.co.evvetro.ppsdk.core

/** チェックイン時のジオ (タグ) の状態: 内側 / 外側 */
enum class PPCheckInGeoState { IN, OUT }

/** ジオの種別: 中心と半径の円 / 頂点の多角形 */
enum class PPCheckInGeoKind { CIRCLE, POLYGON }

/** ジオの座標 */
data class PPCheckInGeoLocation(val latitude: Double, val longitude: Double)
