/*
 * Plain holder for one disclosure item; every field stays null until it is set.
 */
package jp.co.evvetro.ppsdk.core.user_information_disclosure.entity

/** 利用者情報の開示内容 (data.json.gz) */
class DisclosureEntity {
    var code: Int? = null
    var title: String? = null
    var content: String? = null
}
