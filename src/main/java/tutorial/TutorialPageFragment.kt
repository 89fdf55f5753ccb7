/*
 * Shows one tutorial image per pager page: the drawable id is stored in the fragment arguments at
 * construction and read back after the page_tutorial_detail layout is inflated.
 */
package tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings

import jp.lantelix.R

class TutorialPageFragment(
    imageResId: Int = 0,
) : Fragment() {

    // Kept in the arguments, so that a page the fragment manager re-creates shows its image again.
    init { arguments = bundleOf("imageResId" to imageResId) }
    /**
     * Read from the arguments on every access; requireArguments throws if no arguments were set.
     */
    val imageResId get() = requireArguments().getInt("imageResId")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing image view fails fast, with the resource name of the expected id in the
        // message.
        val imageView = ViewBindings.findChildViewById<ImageView>(view, R.id.imageview_tutorial)
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    view.resources.getResourceName(R.id.imageview_tutorial)
            )
        // The page layout's root is expected to be a ConstraintLayout.
        view as ConstraintLayout
        imageView.setImageResource(imageResId)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        return inflater.inflate(
            R.layout.page_tutorial_detail,
            container, false
        )
    }
}
