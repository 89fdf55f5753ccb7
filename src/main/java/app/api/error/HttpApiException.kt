/*
 * Models a failed HTTP call as an ApiError whose error code is built from the request URL, the
 * status code and the server's detail code. The constructor passes these three values to errorCode
 * before the superclass receives them, so the code is fixed once, at construction. The URL selects
 * a two-digit endpoint id, and the status plus detail code select a two-digit reason. The two ids
 * are joined after the prefix "HE".
 */
package app.api.error

/**
 * HTTPステータスエラーを表す
 */
open class HttpApiException(
	/**
	 * リクエストURL
	 */
	val requestUrl: String,
	/**
	 * HTTPステータスコード
	 */
	val statusCode: Int,

	/**
	 * 詳細コード
	 */
	val detailCode: String,
	msg: String
): ApiError(errorCode(requestUrl, statusCode, detailCode), msg) {

	companion object {
		/**
		 * Never fails and always returns six characters, because every branch yields two digits
		 * and anything unknown falls into a catch-all bucket.
		 */
		internal fun errorCode(requestUrl: String, statusCode: Int, detailCode: String): String {

			// Each check is a substring match tried from top to bottom, and the first hit wins, so
			// a URL containing several listed paths gets the earliest one's id; a URL matching
			// none gets "99".
			val requestId =
				if (requestUrl.contains("api/v1/health")) "01"
				else if (requestUrl.contains("bin/v1/shops.json")) "02"
				else if (requestUrl.contains("api/v1/app-token")) "03"
				else if (requestUrl.contains("api/v1/auth/emoney/balance")) "04"
				else if (requestUrl.contains("api/v1/auth/emoney/history")) "05"
				else if (requestUrl.contains("api/v1/auth/stamps")) "06"
				else if (requestUrl.contains("api/v1/auth/stamp-lottery")) "07"
				else if (requestUrl.contains("api/v1/auth/daily-lottery")) "08"
				else if (requestUrl.contains("api/v1/auth/app-card/change")) "09"
				else if (requestUrl.contains("bin/v1/maintenance.json")) "10"
				else if (requestUrl.contains("api/v1/auth/stamps")) "11"
				else if (requestUrl.contains("api/v1/auth/daily-lottery")) "12"
				else if (requestUrl.contains("api/v1/auth/stamp-lottery")) "13"
				else if (requestUrl.contains("api/belc/AccountLogin")) "20"
				else if (requestUrl.contains("api/belc/GetAccountLoginInfo")) "21"
				else if (requestUrl.contains("api/belcpay/TmpCardIssue")) "22"
				else if (requestUrl.contains("api/belc/ReissueCardNo")) "23"
				else if (requestUrl.contains("api/belc/StoreInfoSearch")) "24"
				else if (requestUrl.contains("api/belc/GetFlyerProduct")) "25"
				else if (requestUrl.contains("api/belc/GetBonusPoint")) "26"
				else if (requestUrl.contains("api/belc/GetLimitedPrice")) "27"
				else if (requestUrl.contains("api/belc/GetEventCalendar")) "28"
				else if (requestUrl.contains("api/belc/PointInfo")) "29"
				else if (requestUrl.contains("api/belc/PointInfo")) "40"
				else if (requestUrl.contains("api/belc/AccountInfo")) "41"
				else if (requestUrl.contains("api/belc/GetPointHistory")) "42"
				else if (requestUrl.contains("api/belc/GetPurchaseHistory")) "43"
				else if (requestUrl.contains("api/belc/GetPurchaseHistoryItem")) "44"
				else if (requestUrl.contains("api/belc/MyStoreEdit")) "45"
				else if (requestUrl.contains("api/belc/AccountWithdraw")) "46"
				else if (requestUrl.contains("api/belc/GetPointInfo")) "47"
				else if (requestUrl.contains("api/belcpay/GetPointInfo")) "48"
				// その他
				else "99"

			val statusCodeInRequestId =

				if(statusCode == 400) {
					// Only a 400 status consults the detail code this finely; any detail code not
					// listed maps to "79".
					when(detailCode) {
						"1000" -> "11"
						"1100" -> "12"
						"1200" -> "13"
						"1300" -> "14"
						"1400" -> "15"
						"1500" -> "16"

						"2000" -> "21"
						"2010" -> "22"

						"2100" -> "23"
						"2110" -> "24"
						"2120" -> "25"

						"2200" -> "26"
						"2210" -> "27"
						"2220" -> "28"
						"2230" -> "29"
						"2240" -> "30"
						"2250" -> "31"

						"2300" -> "32"
						"2310" -> "33"

						"2400" -> "34"

						"3000" -> "40"

						"3100" -> "41"
						"3110" -> "42"
						"3120" -> "43"

						"3200" -> "44"
						"3210" -> "45"
						"3230" -> "46"
						"3240" -> "47"
						"3250" -> "48"

						"3300" -> "49"
						"3310" -> "50"
						"3320" -> "51"
						"3330" -> "52"
						"3340" -> "53"

						"3400" -> "54"

						"3500" -> "55"

						"3600" -> "56"

						"3700" -> "57"

						"3998" -> "58"
						"3999" -> "59"

						"5000" -> "60"
						"5100" -> "61"
						"5200" -> "62"

						"8000" -> "70"
						"8100" -> "71"
						"8110" -> "72"
						"8120" -> "73"
						"8130" -> "74"
						"8140" -> "75"
						"8888" -> "76"

						// その他
						else -> "79"
					}
				} else if(statusCode == 401) {
					// For a 401 status, detail codes map into the 81 to 89 range, and any other
					// detail code gives "90".
					when(detailCode) {
						"4100" -> "81"
						"4120" -> "82"
						"4130" -> "83"
						"4140" -> "85"
						"4200" -> "86"
						"4210" -> "87"
						"4220" -> "88"
						"4300" -> "89"

						// その他
						else -> "90"
					}
				} else if(statusCode == 403) {
					"91"
				} else if(statusCode == 500) {
					"92"
				} else {
					"99"
				}

			// Example: a URL containing "api/v1/app-token" (03) with status 401 and detail "4120"
			// (82) gives "HE0382"; status 404 on an unlisted URL gives "HE9999".
			return "HE$requestId$statusCodeInRequestId"
		}
	}
}
