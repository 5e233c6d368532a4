/*
 * Robolectric tests for the submission detail screen, LicenceActivity. The screen is opened either
 * from the intent a list row click started or from a built intent carrying SUBMISSION_ID. The
 * tests check that a status change reaches both the detail text and the home's approved count, the
 * stored notification count, the barcode and adhoc-user dialogs, and that an unknown id shows a
 * toast and closes.
 */
package com.selnerel.eapproval

import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.selnerel.eapproval.util.AppUtils
import com.selnerel.eapproval.view.home.brand.submission.branddetail.LicenceActivity

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SubmissionDetailTest : AppTest() {

    /**
     * setup() runs create, start and resume, so the detail has begun loading when this returns.
     */
    private fun detail(intent: Intent) = Robolectric.buildActivity(LicenceActivity::class.java, intent).setup().get()

    private fun detail(id: Int): LicenceActivity {
        val home = openBrand()
        // The activity from openBrand serves only as the Intent's context here.
        return detail(Intent(home, LicenceActivity::class.java).putExtra("SUBMISSION_ID", id))
    }

    private fun info(a: LicenceActivity) = a.findViewById<TextView>(R.id.activity_licence_tv_info).text.toString()

    @Test
    fun changeStatusFromTheListUpdatesDetailAndCounts() {
        val home = openBrand()
        val list = home.findViewById<RecyclerView>(R.id.fragment_brand_rv_brand_list)
        val approved = { home.findViewById<TextView>(R.id.fragment_brand_detail_tv_approved).text.toString() }
        // Both parts are awaited because toInt on an empty count would throw
        // NumberFormatException.
        waitUntil { rowWithText(list, "Awaiting approval") != null && approved().isNotEmpty() }
        val before = approved().toInt()
        rowWithText(list, "Awaiting approval")!!.performClick()
        // nextStartedActivity takes the intent the row click started, so the detail gets that
        // row's extras.
        val a = detail(shadowOf(home).nextStartedActivity)
        val title = a.findViewById<TextView>(R.id.toolbar_tv_screen_title)
        waitUntil { title.text == "Soft rattle" }
        assertTrue(info(a).contains("Status: Awaiting approval"))

        a.findViewById<TextView>(R.id.activity_licence_btn_change_status).performClick()
        // Item 0 of the status list is expected to be Approved, as the toast below shows.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        waitUntil { ShadowToast.getTextOfLatestToast() == "Status changed to Approved" }
        waitUntil { info(a).contains("Status: Approved") }
        // The home's count, read before the change (for example 7), must become "8".
        waitUntil { approved() == "${before + 1}" }
    }

    @Test
    fun detailStoresNotificationCountAndShowsDialogs() {
        val a = detail(1)
        waitUntil { info(a).contains("Draft") }
        // A default of -1 keeps a missing key apart from a stored 0.
        assertEquals(3, a.getSharedPreferences("eapproval", Context.MODE_PRIVATE).getInt("NOTIFICATION_COUNT", -1))

        a.findViewById<TextView>(R.id.activity_licence_btn_bar_code).performClick()
        val code = ShadowDialog.getLatestDialog().findViewById<ImageView>(R.id.dialog_qr_code_iv_qr_code)
        // sameAs compares size and pixels with the barcode built from the id as text.
        assertTrue((code.drawable as BitmapDrawable).bitmap.sameAs(AppUtils().getBarCode("1")))

        a.findViewById<TextView>(R.id.activity_licence_btn_adhoc).performClick()
        val users = ShadowDialog.getLatestDialog()
            .findViewById<RecyclerView>(R.id.dialog_message_receiver_rv_message_receiver)
        assertTrue(texts(rowWithText(users, "Ada Admin")!!).contains("admin@example.com"))
        assertNotNull(rowWithText(users, "reviewer@example.com"))
    }

    @Test
    fun unknownSubmissionShowsTheMessageAndCloses() {
        val a = detail(9999)
        waitUntil { a.isFinishing }
        assertEquals("Submission not found", ShadowToast.getTextOfLatestToast())
    }
}
