/*
 * Carries one geo where a check-in happened: its identity, state, time, kind, optional shape data
 * and linked tags.
 */
package jp.co.evvetro.ppsdk.core

import java.util.Date

/**
 * The center, radius and vertex list may each be null, so readers must check them before use.
 */
data class PPCheckInGeo(
    /**
     * チェックインが発生したジオID
     */
    val geoId: Int,
    /**
     * チェックインが発生したジオ名称
     */
    val geoName: String,
    /**
     * チェックイン発生時のジオステータス
     */
    val geoState: PPCheckInGeoState,
    /**
     * チェックイン時刻
     */
    val geoCheckInTime: Date,
    /**
     * チェックインが発生したジオの種別
     */
    val geoKind: PPCheckInGeoKind,
    /**
     * チェックインが発生したジオの中心座標
     */
    val centerCoordinate: PPCheckInGeoLocation?,
    /**
     * チェックインが発生したジオの半径
     */
    val geoRadius: Double?,
    /**
     * チェックインが発生したジオの頂点位置情報のリスト
     */
    val apexCoordinates: List<PPCheckInGeoLocation>?,
    /**
     * ジオに紐づくタグのリスト
     */
    val geoTags: List<PPCheckInGeoTag>
)
