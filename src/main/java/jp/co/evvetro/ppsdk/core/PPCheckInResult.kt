/*
 * Pairs the check-in Location, which may be null, with the geos it falls inside.
 */
package jp.co.evvetro.ppsdk.core

import android.location.Location

data class PPCheckInResult(
    /**
     * チェックイン発生時のLocation情報
     */
    val location: Location?,
    /**
     * 所属ジオのリスト
     */
    val inGeoList: List<PPCheckInGeo>
)
