/*
 * Shows memo folders and their memos in a dialog page: a horizontal folder strip plus a vertical
 * list made of a folder header, the memos and a footer. The view model is built lazily from the
 * three injected use cases and reports back through the MemoView methods below, which it reaches
 * through a weak reference to this fragment. A permission request leads to a camera capture, and
 * an image picker supplies pictures by URI. When the dialog closes it posts a fragment result so
 * another screen can react.
 */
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
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.card.ClickHandler
import app.card.viewmodel.FragmentClickListener
import app.card.viewmodel.RetryClickListener
import app.card.viewmodel.ClipboardClickListener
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

    /**
     * The capture starts only if every entry in the result map is true; an empty map also passes,
     * because all() is true for no entries. The file name is TAG, an underscore and the current
     * time in milliseconds, so each capture gets a new name.
     */
    val permissionsLauncher =
        registerForActivityResult(RequestMultiplePermissions()) { map ->
            map.entries.all { it.value }.takeIf { it }?.run {
                takePictureLauncher.launch("${TAG}_${System.currentTimeMillis()}.jpg")
            }
        }

    /**
     * Like the other launchers, this is registered in a property initializer, so registration
     * happens while the fragment is created, before it starts, as the Activity Result API
     * requires.
     */
    val takePictureLauncher =
        registerForActivityResult(CameraCaptureContract(this, "${TAG}_takePicture"), PictureResultCallback(this))

    val pickImageLauncher =
        registerForActivityResult(OpenDocument(), PictureUriCallback(this))

    /**
     * The factory runs on first access, which is in onViewCreated, so the injected use cases are
     * already set by then.
     */
    val viewModel: MemoListViewModel by viewModels {
        MemoViewModelFactory(this, WeakReference(this), memoTutorialUseCase, memoUseCase, memoFolderUseCase)
    }

    /**
     * Set in onViewCreated and cleared in onDestroyView; the update methods use safe calls, so a
     * callback that arrives without a view does nothing.
     */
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
            // camera or album, copy as text, memo tutorial
            binding.retryButton.setOnClickListener(FragmentClickListener(this, 3))
            binding.copyButton.setOnClickListener(ClipboardClickListener(this, 2))
            binding.helpButton.setOnClickListener(RetryClickListener(this, 1))

            // The strip starts with an empty list and no selection until updateFolders supplies
            // data.
            folderAdapter = MemoFolderAdapter(MemoFolderList(ArrayList()), FolderSelectLambda(this))
            binding.folderList.layoutManager = LinearLayoutManager(binding.folderList.context, RecyclerView.HORIZONTAL, false)
            binding.folderList.adapter = folderAdapter

            val folderHeaderAdapter = FolderHeaderAdapter(MemoFolderEditLambda(this), MemoFolderPickerLambda(this))
            val memoAdapter = MemoListAdapter(MemoEditAction(this), MemoMoveRequest(this), MemoTargetPickerAction(this), MemoDeleteAction(this))
            val memoFooterAdapter = MemoFooterAdapter(MemoCreateLambda(this), ReloadFoldersLambda(this))
            // bindMemoFolder looks these adapters up by position 0, 1 and 2, so this order must
            // stay.
            concatAdapter = ConcatAdapter().apply {
                addAdapter(folderHeaderAdapter)
                addAdapter(memoAdapter)
                addAdapter(memoFooterAdapter)
            }
            binding.memoList.layoutManager = LinearLayoutManager(binding.memoList.context, RecyclerView.VERTICAL, false)
            binding.memoList.adapter = concatAdapter
        }

        // A retained view model shows its results in this fragment, not in the one it was made for.
        viewModel.viewer = WeakReference(this)
        // The tutorial opens only when isActive() returns false, and only if the weak viewer still
        // holds a fragment when the check finishes.
        viewModel.viewModelScope.launch {
            if (!viewModel.tutorialUseCase.isActive()) {
                viewModel.viewer.get()?.let { viewer ->
                    viewer.showTutorial()
                }
            }
        }

        // This is called after viewer is set, so the load starts with this fragment as the viewer.
        viewModel.reloadFolders()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // An empty bundle is sent under this request key on every dismissal, whatever closed the
        // dialog.
        setFragmentResult("REQUEST_CARD_SET_SECURE_WINDOW_FLAG", bundleOf())
    }

    override fun updateFolders(
        memoFolders: MemoFolderList,
        selectedFolder: MemoFolder?,
    ) {
        // The list and selection are both replaced before one full rebind; before onViewCreated
        // the adapter is null and the call is ignored.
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

    /**
     * A null folder hides the memo list and shows the empty state with its text listener. A
     * non-null folder hides the empty state and passes the folder to each of the three
     * concatenated adapters. Each lookup is checked by type, so an adapter that is not at its
     * expected position is skipped without error.
     */
    override fun bindMemoFolder(memoFolder: MemoFolder?) {
        binding?.apply {
            val memoEmpty = emptyState

            if (memoFolder == null) {
                memoList.visibility = View.GONE

                memoEmpty.rootView.visibility = View.VISIBLE
                memoEmpty.edittextMemo.setOnEditorActionListener(MemoDescriptionListener(this@MemoFragment))
                memoEmpty.layoutMemoPictureDetail.visibility = View.GONE
            } else {
                memoList.visibility = View.VISIBLE

                memoEmpty.rootView.visibility = View.GONE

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
                    // The input row shows only below 30 memos: 29 memos keep it visible, 30 hide
                    // it.
                    footerAdapter.inputVisible = memoFolder.memos.size < 30
                    footerAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun showMoveFolderDialog(memoFolder: MemoFolder) {
        // One that the fragment manager re-created has lost its folder and callback: this one takes its place.
        (parentFragmentManager.findFragmentByTag(MemoCompleteDialog::class.java.simpleName) as? MemoCompleteDialog)?.dismiss()
        // The tag is the dialog's simple class name, the same tag the lookup above searches for.
        MemoCompleteDialog(memoFolder, MemoFolderSelectLambda(this)).show(parentFragmentManager, MemoCompleteDialog::class.java.simpleName)
    }

    /**
     * The drawable and the click handler are swapped together, so the icon always matches whether
     * clicks act.
     */
    override fun setNewFolderButtonActive(isActive: Boolean) {
        binding?.let { binding ->
            if (isActive) {
                binding.imageView.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.memo_new_folder_active, null))
                binding.imageView.setOnClickListener(ClickHandler(this, 1))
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

    /**
     * Without an attached activity no error is shown; the dialog goes to the child fragment
     * manager, so it belongs to this fragment.
     */
    override fun showError(error: Throwable) {
        activity?.let {
            ErrorDialogs.showError(it, error, childFragmentManager)
        }
    }

    companion object {
        /**
         * Used both in captured file names and in the capture contract's key.
         */
        val TAG: String = MemoFragment::class.java.simpleName
    }

    /**
     * Has the (requestKey, bundle) shape of a fragment result listener. It reads the folder name
     * under BUNDLE_MEMO_FOLDER_CREATE; if that key is missing, nothing happens. Otherwise
     * createFolder runs in the view model's scope, so it can go on after this fragment's view is
     * gone.
     */
    class FolderCreateListener(private val fragment: MemoFragment) : Function2<String, Bundle, Unit> {

        override fun invoke(requestKey: String, bundle: Bundle) {
            bundle.getString("BUNDLE_MEMO_FOLDER_CREATE")?.let {
                fragment.viewModel.viewModelScope.launch { createFolder(fragment.viewModel, it) }
            }
        }
    }
}
