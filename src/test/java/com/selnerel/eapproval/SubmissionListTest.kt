package com.selnerel.eapproval

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SubmissionListTest : AppTest() {

    @Test
    fun signInPickBrandAndPageThroughTheList() {
        val activity = openBrand()
        val list = activity.findViewById<RecyclerView>(R.id.fragment_brand_rv_brand_list)
        waitUntil { list.adapter?.itemCount == 20 }
        waitUntil { activity.findViewById<TextView>(R.id.fragment_brand_detail_tv_total_count).text == "25" }
        assertEquals("5", activity.findViewById<TextView>(R.id.fragment_brand_detail_tv_awaiting_approval_submissions).text)

        list.scrollBy(0, 100000)
        waitUntil { list.adapter?.itemCount == 25 }
    }

    @Test
    fun wrongPasswordShowsTheServersMessage() {
        val activity = org.robolectric.Robolectric.buildActivity(com.selnerel.eapproval.view.home.HomeActivity::class.java).setup().get()
        signIn(activity, "admin@example.com", "wrong")
        waitUntil { ShadowToast.getTextOfLatestToast() == "Invalid email or password" }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.fragment_login_btn_sign_in).visibility)
    }
}
