/*
 * Parcelable product entry with store and product codes, names, image URLs, a date range and
 * pricing, every field defaulting to empty or zero.
 */
package app.model2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * point stays a String, while price, taxPrice and taxType are Int and taxRate is Double.
 */
@Parcelize
data class FlyerBonusPoint(
    val storeCode: String = "",
    val productCode: String = "",
    val productName: String = "",
    val janCode: String = "",
    val categoryCode: String = "",
    val standard: String = "",
    val manufacturerName: String = "",
    val pointType: String = "",
    val point: String = "",
    val productImageUrl: String = "",
    val productSmallImageUrl: String = "",
    val startDate: String = "",
    val endDate: String = "",
    val price: Int = 0,
    val taxPrice: Int = 0,
    val shelfAllocation: String = "",
    val taxType: Int = 0,
    val taxRate: Double = 0.0
) : Parcelable
