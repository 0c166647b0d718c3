package adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Pages of the home tabs; the fragments are shown in the order given.
 */
class HomePagerAdapter(
    private val fragments: List<Fragment>,
    fragment: Fragment
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = fragments.size

    /**
     * Position n shows fragments[n]; the list order is the tab order.
     */
    override fun createFragment(position: Int): Fragment = fragments[position]
}
