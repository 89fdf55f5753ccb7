/*
 * Shows one tutorial image in a full page. The drawable ID passes through the fragment arguments
 * rather than a field, and the image is applied once the page view exists.
 */
package memo.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import jp.lantelix.R

/**
 * The default of 0 lets the no-argument constructor used for re-creation compile; the restored
 * arguments then carry the real ID.
 */
class MemoTutorialPageFragment(@DrawableRes imageResId: Int = 0) : Fragment() {

    // Kept in the arguments, so that a page the fragment manager re-creates shows its image again.
    init { arguments = bundleOf("imageResId" to imageResId) }
    /**
     * Read from the arguments on each access. It throws IllegalStateException if no arguments are
     * set.
     */
    private val imageResId get() = requireArguments().getInt("imageResId")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.page_tutorial_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val imageView = ViewBindings.findChildViewById<ImageView>(view, R.id.imageview_tutorial)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.imageview_tutorial)
            )
        // The page layout's root is expected to be a ConstraintLayout
        view as ConstraintLayout
        // For example, a page built with the second drawable shows that image, even after a
        // configuration change.
        imageView.setImageResource(imageResId)
    }
}
