package app.memo

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts.OpenDocument
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.MemoCompleteDialog
import app.model2.MemoFolder
import app.model2.MemoFolderList
import app.ui.ErrorDialogs
import app.usecase.ActionSender
import app.usecase.FlagStore
import app.usecase.RecordStore
import java.lang.ref.WeakReference
import javax.inject.Inject
import jp.lantelix.R
import jp.lantelix.databinding.PageMemoBinding
import kotlinx.coroutines.launch
import memo.tutorial.MemoTutorialDialogFragment

class MemoFragment : BaseFragment(), MemoView {

    @Inject
    lateinit var memoTutorialUseCase: FlagStore

    @Inject
    lateinit var memoUseCase: ActionSender

    @Inject
    lateinit var memoFolderUseCase: RecordStore

    private val permissionsLauncher =
        registerForActivityResult(RequestMultiplePermissions()) { map ->
            map.entries.all { it.value }.takeIf { it }?.run {
                // The file name joins TAG with the current time in milliseconds, so each capture
                // gets its own name.
                takePictureLauncher.launch("${TAG}_${System.currentTimeMillis()}.jpg")
            }
        }

    private val takePictureLauncher =
        registerForActivityResult(
            CameraCaptureContract(this, "${TAG}_takePicture"),
        ) { uri ->
            if (uri != null) {
                // A null uri means no picture was returned, and the current picture is kept.
                viewModel.updatePicture(uri)
            } else {
                // do nothing
            }
        }

    private val pickImageLauncher =
        registerForActivityResult(OpenDocument()) { uri ->
            if (uri != null) {
                viewModel.updatePicture(uri)
            }
        }

    private val viewModel: MemoViewModel by viewModels {
        // The view model holds this fragment only through a WeakReference. Anything it reaches
        // through viewer.get() must cope with null.
        MemoViewModelFactory(this, WeakReference(this), memoTutorialUseCase, memoUseCase, memoFolderUseCase)
    }

    private var binding: PageMemoBinding? = null

    private var folderAdapter: MemoFolderAdapter? = null

    private var concatAdapter: ConcatAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = PageMemoBinding.bind(view).also { binding ->
            binding.lifecycleOwner = viewLifecycleOwner
            binding.memoViewModel = viewModel

            binding.header.setHeaderTitle(getString(R.string.memo_title))
            binding.header.setClose { dismiss() }
            binding.retryButton.setOnClickListener {
                viewModel.retry()
                // The new-folder button stays inactive until the view model turns it back on.
                setNewFolderButtonActive(false)
            }
            binding.copyButton.setOnClickListener {
                viewModel.writeClipboard()
                viewModel.copyComplete()
            }
            binding.helpButton.setOnClickListener { viewModel.alertOpen() }

            folderAdapter = MemoFolderAdapter(
                folders = MemoFolderList(ArrayList()),
                selectFolder = { folder ->
                    viewModel.selectFolder(folder)
                },
            )
            binding.folderList.layoutManager = LinearLayoutManager(binding.folderList.context, RecyclerView.HORIZONTAL, false)
            binding.folderList.adapter = folderAdapter

            val folderHeaderAdapter = FolderHeaderAdapter(
                editTitle = { index, title ->
                    viewModel.memoFolders[index].title.set(title)
                },
                pickStyle = { folder ->
                    setNewFolderButtonActive(false)
                    PickerActivity.startActivity(this, PickTargetType.MEMO_FOLDER, folder)
                },
            )
            val memoAdapter = MemoListAdapter(
                memoClick = { tab, memo ->
                    viewModel.selectMemo(tab, memo)
                },
                swipeDelete = { position ->
                    viewModel.eraseMemo(position)
                },
                drag = { memo, startDrag ->
                    val memoFolder = viewModel.getCurrentFolder()
                    memoFolder?.memos?.let { memos ->
                        // +1 for the folder header item in front of the memos
                        val position = memos.indexOf(memo) + 1
                        val holder = this.binding?.memoList?.findViewHolderForAdapterPosition(position)
                        // The lookup returns a holder only for rows currently laid out. For a memo
                        // that is scrolled off screen, the holder is null and no drag starts.
                        if (holder != null && holder is MemoItemViewHolder) {
                            startDrag(holder)
                        }
                    }
                },
                editMemo = { memo, text ->
                    viewModel.updateMemo(memo, text)
                },
            )
            val memoFooterAdapter = MemoFooterAdapter(
                createMemo = { text, picture ->
                    viewModel.addMemo(text, picture)
                },
                updatePictureBitmap = {
                    viewModel.getCurrentFolderImage()
                },
            )
            concatAdapter = ConcatAdapter().apply {
                addAdapter(folderHeaderAdapter)
                addAdapter(memoAdapter)
                addAdapter(memoFooterAdapter)
            }
            binding.memoList.layoutManager = LinearLayoutManager(binding.memoList.context, RecyclerView.VERTICAL, false)
            binding.memoList.adapter = concatAdapter
        }

        // This runs in viewModelScope, not the view lifecycle, so the tutorial check can outlive
        // this view. The tutorial opens only while the flag is inactive and the viewer is still
        // reachable.
        viewModel.viewModelScope.launch {
            if (!viewModel.tutorialUseCase.isActive()) {
                viewModel.viewer.get()?.let { viewer ->
                    viewer.showTutorial()
                }
            }
        }

        viewModel.reloadFolders()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, every binding?. call in the view callbacks becomes a no-op. Late updates
        // from the view model are then dropped rather than touching a destroyed view.
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Sent on every dismiss with an empty bundle, so listeners act on the request key alone.
        setFragmentResult("REQUEST_CARD_SET_SECURE_WINDOW_FLAG", bundleOf())
    }

    override fun updateFolders(
        memoFolders: MemoFolderList,
        selectedFolder: MemoFolder?,
    ) {
        // Before onViewCreated sets folderAdapter, folder updates are ignored.
        folderAdapter?.let {
            it.contents = memoFolders
            it.selectedFolder = selectedFolder
            it.notifyDataSetChanged()
        }
    }

    override fun updateActiveFolder(activeMemoFolder: MemoFolder) {
        folderAdapter?.apply {
            selectedFolder = activeMemoFolder
            notifyDataSetChanged()
        }
    }

    override fun bindMemoFolder(memoFolder: MemoFolder?) {
        binding?.apply {
            val memoEmpty = emptyState

            // With no folder, the list is hidden and the empty-state input takes over, including
            // its own editor-action listener.
            if (memoFolder == null) {
                memoList.visibility = View.GONE

                memoEmpty.rootAlias.visibility = View.VISIBLE
                memoEmpty.memoText.setOnEditorActionListener(MemoDescriptionListener(this@MemoFragment))
                memoEmpty.pictureDetail.visibility = View.GONE
            } else {
                memoList.visibility = View.VISIBLE

                memoEmpty.rootAlias.visibility = View.GONE

                // The adapters are looked up by position, so indices 0, 1 and 2 must match the
                // order they are added to concatAdapter in onViewCreated. If that order changes,
                // the type checks fail and the list is silently left unrefreshed.
                val pagerViewHolder = concatAdapter?.adapters?.get(0)
                if (pagerViewHolder is FolderHeaderAdapter) {
                    pagerViewHolder.selectedFolder = memoFolder
                    pagerViewHolder.notifyDataSetChanged()
                }
                val memoAdapter = concatAdapter?.adapters?.get(1)
                if (memoAdapter is MemoListAdapter) {
                    memoAdapter.selectedFolder = memoFolder
                    memoAdapter.notifyDataSetChanged()
                }
                val footerAdapter = concatAdapter?.adapters?.get(2)
                if (footerAdapter is MemoFooterAdapter) {
                    footerAdapter.picture = memoFolder.memoPicture
                    // The input row shows only below 30 memos. With 29 memos it is visible; with
                    // 30 it is hidden and no more memos can be added from the footer.
                    footerAdapter.inputVisible = memoFolder.memos.size < 30
                    footerAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun showMoveFolderDialog(memoFolder: MemoFolder) {
        MemoCompleteDialog(
            memoFolder,
            {
                viewModel.moveFolder(it)
            },
        ).show(parentFragmentManager, MemoCompleteDialog::class.java.simpleName)
    }

    override fun setNewFolderButtonActive(isActive: Boolean) {
        binding?.let { binding ->
            if (isActive) {
                binding.imageView.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.memo_new_folder_active, null))
                binding.imageView.setOnClickListener {
                    lifecycleScope.launch {
                        // Does nothing when there is no current folder or it has no memos.
                        // Otherwise the folder is added before the last memo is moved.
                        viewModel.getCurrentFolder()?.memos?.lastOrNull()?.apply {
                            viewModel.addFolder()
                            viewModel.moveMemoFolder(folder, this)
                        }
                    }
                }
            } else {
                binding.imageView.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.memo_new_folder, null))
                // inactive: clicks do nothing
                binding.imageView.setOnClickListener { }
            }
        }
    }

    override fun showTutorial() {
        // チュートリアルを開く
        MemoTutorialDialogFragment()
                .show(parentFragmentManager, "MemoTutorialFragment")
    }

    override fun showError(error: Throwable) {
        activity?.let {
            ErrorDialogs.showError(it, error, childFragmentManager)
        }
    }

    companion object {
        private val TAG = MemoFragment::class.java.simpleName
    }

    class FolderCreateListener(private val fragment: MemoFragment) : Function2<String, Bundle, Unit> {

        override fun invoke(requestKey: String, bundle: Bundle) {
            // A bundle without this key is ignored, and no folder is created.
            bundle.getString("BUNDLE_MEMO_FOLDER_CREATE")?.let {
                fragment.viewModel.createFolder(it)
            }
        }
    }
}
