package app.lanrofen

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.usecase.MemoFolderUseCase
import app.usecase.MemoUseCase
import java.lang.ref.WeakReference

/** メモ連携機能のViewModel */
internal class MemoFolderViewModel(
    savedStateHandle: SavedStateHandle,
    val viewer: WeakReference<MemoFolderViewer>,
    val memoFolderUseCase: MemoFolderUseCase,
    val memoUseCase: MemoUseCase
) : ViewModel()
