package jp.lantelix.data.datasources.retrofit.appapi.v1.request

import jp.lantelix.data.datasources.retrofit.appapi.v1.model.Card
import moshi.JsonClass

/**
 * Both cards are required, and the adapter rejects a missing or null one.
 */
@JsonClass(generateAdapter = true)
internal data class ChangeAppCardRequest(
        val from: Card,
        val to: Card
)
