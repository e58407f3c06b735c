/*
 * Feeds fragment instances to a ViewPager2 and uses each fragment's hashCode as its item id.
 * getItemId and containsItem both read displayedFragments, so after that list is swapped the pager
 * can tell which fragments are still present.
 */
package app.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class PagerFragmentAdapter(private val fragments: List<Fragment>, fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
    var displayedFragments = fragments
    override fun getItemId(position: Int): Long {
        return displayedFragments[position].hashCode().toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        return displayedFragments.any { it.hashCode().toLong() == itemId }
    }

    override fun getItemCount(): Int {
        return displayedFragments.size
    }

    /**
     * Returns the stored instance instead of building a new one.
     */
    override fun createFragment(position: Int): Fragment = displayedFragments[position]
}
