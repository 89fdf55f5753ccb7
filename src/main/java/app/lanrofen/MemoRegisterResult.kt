/*
 * Three fixed outcomes, each of which a Kotlin when over this enum must cover.
 */
package app.lanrofen

/** Outcome of registering a recipe's ingredients as memos. */
enum class MemoRegisterResult {
    REGISTER_COMPLETED,
    ALREADY_REGISTERED,
    FOLDER_IS_FULL_ERROR,
}
