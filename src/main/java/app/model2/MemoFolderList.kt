package app.model2

/**
 * メモフォルダの一覧。リストとしてそのまま扱える。
 */
data class MemoFolderList(
    val folders: List<MemoFolder> = listOf()
) : List<MemoFolder> by folders
