/*
 * Robolectric tests for the filter screen that the home list's left toolbar action opens for a
 * result. openFilter keeps the started intent in filterIntent and builds TaskActivity from it.
 * After Apply, receiveResult returns the task's result to the home activity under that same
 * intent, so each receiveResult must follow an openFilter. The tests cover status and company
 * picks with a reset, the date and reference checks with the from date converted out of the
 * default zone, and the offline case.
 */
package com.selnerel.eapproval

import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.selnerel.eapproval.util.TimeUtils
import com.selnerel.eapproval.view.TaskActivity
import com.selnerel.eapproval.view.home.HomeActivity

import io.swagger.client.model.ApprovallistRequest

import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.TimeZone

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FilterTest : AppTest() {

    /**
     * Set by openFilter. receiveResult needs this exact intent so the shadow can match it to the
     * request code it was started with, which is why it is kept rather than rebuilt.
     */
    private lateinit var filterIntent: Intent

    /**
     * nextStartedActivityForResult takes the start off the shadow's queue, so it gives null and
     * fails the test if the click started nothing. setup() drives the new activity through create,
     * start and resume.
     */
    private fun openFilter(home: HomeActivity): TaskActivity {
        home.findViewById<View>(R.id.toolbar_iv_left_action).performClick()
        filterIntent = shadowOf(home).nextStartedActivityForResult.intent
        return Robolectric.buildActivity(TaskActivity::class.java, filterIntent).setup().get()
    }

    /**
     * The field's click must leave a dialog as the latest one. An option that isn't listed makes
     * rowWithText give null, and the !! then fails the test.
     */
    private fun pick(task: TaskActivity, fieldId: Int, option: String) {
        task.findViewById<View>(fieldId).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        rowWithText(dialog.findViewById<RecyclerView>(R.id.dialog_item_rv_filters), option)!!.performClick()
        dialog.findViewById<View>(R.id.dialog_doc_tv_done).performClick()
    }

    private fun list(home: HomeActivity) = home.findViewById<RecyclerView>(R.id.fragment_brand_rv_brand_list)

    @Test
    fun filterByStatusAndCompanyThenReset() {
        val home = openBrand()
        // Waiting for the 20 unfiltered rows first means the later drop to 2 rows comes from the
        // filter, not from a list still loading.
        waitUntil { list(home).adapter?.itemCount == 20 }
        val task = openFilter(home)
        pick(task, R.id.fragment_filter_et_status, "Approved")
        pick(task, R.id.fragment_filter_et_company, "Northwind Toys")
        assertEquals("Approved", task.findViewById<TextView>(R.id.fragment_filter_et_status).text.toString())
        task.findViewById<View>(R.id.fragment_filter_btn_apply).performClick()
        assertTrue(task.isFinishing)
        // The finished task's result reaches the home activity only through this call. After it,
        // the list is expected to shrink from 20 rows to the 2 that match both choices.
        shadowOf(home).receiveResult(filterIntent, shadowOf(task).resultCode, shadowOf(task).resultIntent)
        waitUntil { list(home).adapter?.itemCount == 2 }
        for (row in rows(list(home)).map { texts(it) }) {
            assertTrue(row.toString(), row.contains("Approved") && row.contains("Northwind Toys"))
        }

        val again = openFilter(home)
        assertEquals("Northwind Toys", again.findViewById<TextView>(R.id.fragment_filter_et_company).text.toString())
        // No result is fed back after the reset, so the home list must return to its 20 rows
        // without going through receiveResult.
        again.findViewById<View>(R.id.toolbar_tv_action).performClick()
        assertEquals("", again.findViewById<TextView>(R.id.fragment_filter_et_status).text.toString())
        waitUntil { list(home).adapter?.itemCount == 20 }
    }

    /**
     * DatePickerDialog months count from zero, so (2026, 10, 10) is 10 November 2026. Idling the
     * main looper runs work the button posted before the caller asserts.
     */
    private fun pickDate(task: TaskActivity, fieldId: Int, year: Int, month: Int, day: Int) {
        task.findViewById<View>(fieldId).performClick()
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        dialog.updateDate(year, month, day)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Read when JUnit builds the test instance, which it does once per test, before the zone is
     * changed. TimeZone.setDefault is JVM-wide, so restoreZone must put the zone back to keep it
     * from leaking into later tests.
     */
    private val zone = TimeZone.getDefault()

    @After
    fun restoreZone() = TimeZone.setDefault(zone)

    @Test
    fun datesAndReferenceFollowTheirRules() {
        // A zone where it is now afternoon: a picked day must still start at midnight.
        val hours = Math.floorMod(26 - LocalTime.now(ZoneOffset.UTC).hour, 24) - 12
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(hours)))
        val home = openBrand()
        waitUntil { list(home).adapter?.itemCount == 20 }
        val task = openFilter(home)
        val from = task.findViewById<TextView>(R.id.fragment_filter_et_date_from)
        pickDate(task, R.id.fragment_filter_et_date_to, 2026, 10, 10)
        pickDate(task, R.id.fragment_filter_et_date_from, 2026, 10, 12)
        assertEquals(task.getString(R.string.from_date_must_not_be_greater_than_to_date), ShadowToast.getTextOfLatestToast())
        assertEquals("", from.text.toString())
        // The same day as the to date is allowed, and the field reads day/month/year, so 10
        // November shows as 10/11/2026.
        pickDate(task, R.id.fragment_filter_et_date_from, 2026, 10, 10)
        assertEquals("10/11/2026", from.text.toString())

        val reference = task.findViewById<TextView>(R.id.fragment_filter_et_reference)
        reference.text = "345,"
        task.findViewById<View>(R.id.fragment_filter_btn_apply).performClick()
        assertEquals(task.getString(R.string.invalid_reference), ShadowToast.getTextOfLatestToast())
        assertFalse(task.isFinishing)
        reference.text = "345,666666"
        task.findViewById<View>(R.id.fragment_filter_btn_apply).performClick()
        val request = shadowOf(task).resultIntent.getSerializableExtra("SUBMISSION_REQUEST") as ApprovallistRequest
        assertEquals(listOf(345, 666666), request.reference)
        // Local midnight shifted back by the offset: with +4, 2026-11-10 00:00 local is expected
        // as 2026-11-09 20:00 in SERVER_FORMAT.
        val midnight = LocalDateTime.of(2026, 11, 10, 0, 0).minusHours(hours.toLong())
        assertEquals(midnight.format(DateTimeFormatter.ofPattern(TimeUtils.SERVER_FORMAT)), request.fromDate)
        shadowOf(home).receiveResult(filterIntent, shadowOf(task).resultCode, shadowOf(task).resultIntent)
        waitUntil { home.findViewById<View>(R.id.fragment_brand_ll_empty_message).visibility == View.VISIBLE }
        assertEquals(0, list(home).adapter?.itemCount)
    }

    @Test
    fun offlineShowsSnackbarAndStartsNothing() {
        val home = openBrand()
        waitUntil { list(home).adapter?.itemCount == 20 }
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Calling onLost on each callback the shadow holds imitates the connection dropping. The
        // !! needs the shadow to report an active network first.
        shadowOf(manager).networkCallbacks.forEach { it.onLost(manager.activeNetwork!!) }
        home.findViewById<View>(R.id.toolbar_iv_left_action).performClick()
        assertNull(shadowOf(home).nextStartedActivity)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(texts(home.window.decorView).contains(home.getString(R.string.key_check_internet)))
    }
}
