package app.fragment.child

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener

/**
 * Registered on a FragmentManager, this is called for every fragment attached there, and it
 * consumes tags from owner.pendingChildTags.
 */
class ChildFragmentAttachListener(private val owner: ProductListItem) : FragmentOnAttachListener {

    override fun onAttachFragment(fm: FragmentManager, fragment: Fragment) {
        // Only child fragments whose tag is still pending get the observer, and only once
        if (owner.pendingChildTags.remove(fragment.tag)) {
            fragment.lifecycle.addObserver(owner.childLifecycleObserver)
        }
    }

}
