/*
 * Robolectric tests for the home submission list: a first page of 20 rows that grows to 25 on
 * scrolling, the header counts and collapse toggle, and a refresh that goes back to one page. They
 * also cover back navigation to the brand chooser and the toasts shown for a wrong password, a
 * brand id the server refuses and a token it rejects.
 */
package com.selnerel.eapproval

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.selnerel.eapproval.view.home.HomeActivity
import com.selnerel.eapproval.view.home.brand.BrandFragment
import com.selnerel.eapproval.view.home.brand.submission.SubmissionFragment

import io.swagger.client.model.BrandItem

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SubmissionListTest : AppTest() {

    @Test
    fun signInPickBrandAndPageThroughTheList() {
        val activity = openBrand()
        val list = activity.findViewById<RecyclerView>(R.id.fragment_brand_rv_brand_list)
        // With a total of 25, the first page shows 20 rows and the second page supplies the other
        // 5.
        waitUntil { list.adapter?.itemCount == 20 }
        waitUntil { activity.findViewById<TextView>(R.id.fragment_brand_detail_tv_total_count).text == "25" }
        assertEquals("5", activity.findViewById<TextView>(R.id.fragment_brand_detail_tv_awaiting_approval_submissions).text)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.fragment_brand_fb_create_submission).visibility)
        val header = activity.findViewById<View>(R.id.fragment_brand_detail_lt_header)
        // The expand action toggles the header: the first click hides it, the second shows it
        // again.
        activity.findViewById<View>(R.id.toolbar_iv_expand_action).performClick()
        assertEquals(View.GONE, header.visibility)
        activity.findViewById<View>(R.id.toolbar_iv_expand_action).performClick()
        assertEquals(View.VISIBLE, header.visibility)

        // A scroll far past the end must load the second page: 20 + 5 = 25.
        list.scrollBy(0, 100000)
        waitUntil { list.adapter?.itemCount == 25 }
    }

    @Test
    fun refreshReplacesThePagesAndBackReturnsToTheBrands() {
        val activity = openBrand()
        val list = activity.findViewById<RecyclerView>(R.id.fragment_brand_rv_brand_list)
        waitUntil { list.adapter?.itemCount == 20 }
        list.scrollBy(0, 100000)
        waitUntil { list.adapter?.itemCount == 25 }
        val fragment = activity.supportFragmentManager.fragments[0] as BrandFragment
        (fragment.childFragmentManager.fragments[0] as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // 25 back to 20 shows that a refresh replaces the loaded pages instead of appending to
        // them.
        waitUntil { list.adapter?.itemCount == 20 }

        activity.onBackPressed()
        waitUntil { activity.findViewById<View>(R.id.fragment_brand_rv_brand_list) == null }
        assertEquals("Select a brand", activity.findViewById<TextView>(R.id.toolbar_tv_screen_title).text)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.toolbar_iv_left).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.toolbar_iv_left_action).visibility)
    }

    @Test
    fun wrongPasswordAndRefusedCallsShowTheServersMessage() {
        // Built without openBrand, so the test signs in by itself.
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        signIn(activity, "admin@example.com", "wrong")
        waitUntil { ShadowToast.getTextOfLatestToast() == "Invalid email or password" }

        // A brand the server no longer has: the list's refusal shows like the counts' one.
        signIn(activity, "admin@example.com", "secret")
        waitUntil { activity.supportFragmentManager.fragments.firstOrNull() is BrandFragment }
        val brands = (activity.supportFragmentManager.fragments[0] as BrandFragment).childFragmentManager
        val gone = SubmissionFragment.getInstance(BrandItem().apply { brandId = 999 }, true)
        brands.beginTransaction().add(R.id.fragment_brand_container, gone).commit()
        // shownToastCount counts every toast in the test, the wrong-password one included, so
        // adding the fragment must bring the total to 3.
        waitUntil { ShadowToast.shownToastCount() == 3 }
        (gone as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // One refresh must add exactly two toasts, from 3 to 5.
        waitUntil { ShadowToast.shownToastCount() == 5 }
        assertEquals("Brand not found", ShadowToast.getTextOfLatestToast())

        // commit() writes synchronously, so the BrandFragment created next already sends the
        // rejected token.
        activity.getSharedPreferences("eapproval", 0).edit().putString("KEY_TOKEN", "expired").commit()
        activity.supportFragmentManager.beginTransaction().replace(R.id.activity_main_container, BrandFragment()).commit()
        waitUntil { ShadowToast.getTextOfLatestToast() == "Unauthorized: please sign in again" }
    }
}
