/*
 * Describes one tag linked to a checked-in geo, reusing the geo state type for its own status
 * alongside its own time.
 */
package jp.co.evvetro.ppsdk.core

import java.util.Date

data class PPCheckInGeoTag(
    /**
     * チェックインが発生したタグID
     */
    val geoTagId: Int,
    /**
     * チェックインが発生したタグ名称
     */
    val geoTagName: String,
    /**
     * チェックイン発生時のタグステータス
     */
    val geoTagState: PPCheckInGeoState,
    /**
     * チェックイン時刻
     */
    val geoTagCheckInTime: Date
)
