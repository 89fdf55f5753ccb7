package app.lanrofen

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.usecase.ActionSender
import app.usecase.RecordStore
import java.lang.ref.WeakReference

/** メモ連携機能のViewModel */
internal class MemoFolderViewModel(
    savedStateHandle: SavedStateHandle,
    val viewer: WeakReference<MemoFolderViewer>,
    val memoFolderUseCase: RecordStore,
    val memoUseCase: ActionSender
) : ViewModel()
