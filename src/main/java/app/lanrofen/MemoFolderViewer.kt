/*
 * A callback through which the register step reports one MemoRegisterResult.
 */
package app.lanrofen

/** The screen that registers memos from a recipe and shows how it went. */
interface MemoFolderViewer {
    fun showResult(result: MemoRegisterResult)
}
