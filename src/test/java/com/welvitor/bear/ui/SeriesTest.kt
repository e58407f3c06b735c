/*
 * Drives the series tab of MainActivity under Robolectric. It waits for the hot list, then checks
 * the category tabs, the banner count and the hot list size, and swaps the hot list with
 * tv_change. It then opens a drama from the second category page and finally the search screen.
 * Each step reads state the step before left, so the order of calls matters.
 */
package com.welvitor.bear.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.welvitor.bear.AppTest
import com.welvitor.bear.R
import com.welvitor.bear.ui.activity.DramaDetailActivity
import com.welvitor.bear.ui.activity.MainActivity
import com.welvitor.bear.ui.activity.SearchActivity
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Test

class SeriesTest : AppTest() {
    @Test
    fun seriesTabFillsCategoriesBannerAndHotListAndOpensDramaAndSearch() {
        val main = launch<MainActivity>()
        main.findViewById<View>(R.id.tv_tab2).tap()
        // The assertions below read the tabs, banner and list at once, so they rely on this wait
        // having passed.
        waitFor { main.findViewById<RecyclerView>(R.id.recyclerView)?.adapter != null }
        val tabs = main.findViewById<TabLayout>(R.id.tabLayout)
        val hot = main.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(listOf("都市", "古装", "悬疑"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals(5, main.findViewById<Banner<*, *>>(R.id.banner).realCount)
        val today = hot.adapter
        assertEquals(6, today!!.itemCount)
        main.findViewById<View>(R.id.tv_change).tap()
        // References are compared, not counts: the change button is expected to install a new
        // adapter, and the wait ends only once the reference differs.
        waitFor { hot.adapter !== today }

        tabs.getTabAt(1)!!.select()
        // ViewPager2 keeps its pages in an internal RecyclerView as child 0. Page 1 is the tab
        // selected above.
        val pages = main.findViewById<ViewPager2>(R.id.viewPager2).getChildAt(0) as RecyclerView
        var first: View? = null
        waitFor {
            // Pages and items may not be laid out yet, so each lookup can give null; the safe
            // casts let waitFor retry instead of throwing.
            val page = (pages.findViewHolderForAdapterPosition(1)?.itemView as? ViewGroup)?.getChildAt(0) as? RecyclerView
            first = page?.findViewHolderForAdapterPosition(0)?.itemView
            first?.findViewById<TextView>(R.id.tv_title)?.text == "长安月下" // first drama labelled 古装
        }
        first!!.tap()
        started()!!.run {
            assertEquals(DramaDetailActivity::class.java.name, component!!.className)
            // The 0 fallback of getLongExtra would fail this check, so a missing extra is caught
            // too.
            assertEquals(1003L, getLongExtra("dramaId", 0))
        }
        main.findViewById<View>(R.id.layout_search).tap()
        assertEquals(SearchActivity::class.java.name, started()!!.component!!.className)
    }
}
