/*
 * Drives the submission form end to end against the server that AppTest starts. Each test signs in
 * through openBrand and then opens CreateEditSubmissionActivity, either from the list's create
 * button or from an Intent that carries only a BrandItem with ids. It fills pickers, typed fields
 * and files, saves, and then checks the brand list and the reopened forms. The home and form
 * properties are shared by the helpers: home must be set before list() or a later open(), and
 * start() must run before any form lookup. The tests rely on the server's seeded submission ids,
 * field titles and option names.
 */
package com.selnerel.eapproval

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.selnerel.eapproval.view.home.HomeActivity
import com.selnerel.eapproval.view.home.brand.submission.createedit.CreateEditSubmissionActivity

import io.swagger.client.model.BrandItem

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

import java.time.Duration

/** The submission form as Lena (role 3) on Aurora Kids, which asks for a contract and an institute. */
@RunWith(RobolectricTestRunner::class)
class CreateEditSubmissionTest : AppTest() {
    /**
     * Set by the first open() or directly by a test, then reused by later open() calls, so each
     * test signs in only once.
     */
    private lateinit var home: HomeActivity
    /**
     * Replaced on each start(), so every helper acts on the form opened most recently.
     */
    private lateinit var form: CreateEditSubmissionActivity

    /**
     * Reads the brand list from home, so home must be initialized before this is called.
     */
    private fun list() = home.findViewById<RecyclerView>(R.id.fragment_brand_rv_brand_list)
    private fun et(id: Int) = form.findViewById<EditText>(id)
    private fun text(id: Int) = et(id).text.toString()
    private fun click(id: Int) = form.findViewById<View>(id).performClick()
    private fun group(id: Int) = form.findViewById<ViewGroup>(id)
    /**
     * Casts every child of the fields container to EditText, so a child of any other view class
     * would throw ClassCastException.
     */
    private fun fields() = group(R.id.form_ll_fields).let { g -> (0 until g.childCount).map { g.getChildAt(it) as EditText } }
    /**
     * Finds a field by its hint; first throws NoSuchElementException when no field has that hint,
     * failing the test.
     */
    private fun field(title: String) = fields().first { it.hint == title }
    /**
     * Gives one flag per required input, in the order type, name, contract and institute; a flag
     * is true where that EditText shows an error.
     */
    private fun errors() = listOf(R.id.form_et_type, R.id.form_et_name, R.id.form_et_contract, R.id.form_et_institute)
        .map { et(it).error != null }

    /** Taps a picker, then the rows named in its option dialog, then Done. */
    private fun choose(view: View, vararg rows: String) {
        view.performClick()
        // getLatestDialog returns the newest dialog, so this relies on the tap having opened the
        // option dialog just now.
        val dialog = ShadowDialog.getLatestDialog()
        // Rows are clicked in the order given; a name with no matching row makes the !! throw,
        // failing the test at that row.
        rows.forEach { rowWithText(dialog.findViewById(R.id.dialog_item_rv_filters), it)!!.performClick() }
        dialog.findViewById<View>(R.id.dialog_doc_tv_done).performClick()
    }

    private fun start(intent: Intent) {
        // setup() runs the activity through create, start and resume before the wait below.
        form = Robolectric.buildActivity(CreateEditSubmissionActivity::class.java, intent).setup().get()
        // The institute input being shown is taken as the sign that the form has loaded; waitUntil
        // fails after ten seconds otherwise.
        waitUntil { et(R.id.form_et_institute).isShown }
    }

    /** Opens the form as the detail screen does: only ids, edit mode when a submission is named. */
    private fun open(id: Int? = null) {
        // isInitialized guards the lateinit, so only the first open() in a test signs in; later
        // calls reuse the same home and session.
        if (!::home.isInitialized) home = openBrand("lena@example.com")
        // brandId is fixed at 1, and submissionId is null for a new submission; IS_EDIT follows
        // from it, so open(30) gives edit mode for submission 30.
        val brand = BrandItem().apply { brandId = 1; submissionId = id }
        start(Intent(home, CreateEditSubmissionActivity::class.java).putExtra("BRAND", brand).putExtra("IS_EDIT", id != null))
    }

    /**
     * Waits first for the form to finish and then for a list row with the new name, so a save
     * counts only once the list shows it.
     */
    private fun save(button: Int, name: String) {
        click(button)
        waitUntil { form.isFinishing }
        waitUntil { rowWithText(list(), name) != null }
    }

    @Test
    fun submitFromTheListWithEveryKindOfField() {
        // This test opens the form from the list's create button rather than through open(), so it
        // sets home itself.
        home = openBrand("lena@example.com")
        home.findViewById<View>(R.id.fragment_brand_fb_create_submission).performClick()
        // idleFor runs the tasks posted within one second, so the form's start Intent is recorded
        // before it is read below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Builds the form from the Intent that the home screen started, so the same extras as in
        // real use reach it.
        start(shadowOf(home).nextStartedActivity)
        choose(et(R.id.form_et_type), "Product sample")
        // Picking the type loads that type's fields; three are expected here.
        waitUntil { fields().size == 3 }
        field("Units").setText("500")
        // Tapping the date field opens a DatePickerDialog, which is then taken as the latest
        // dialog.
        field("Ship date").performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(2027, 2, 5) }
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // updateDate takes a zero-based month, so month 2 is March and the field shows it as 3,
        // with no zero padding.
        waitUntil { field("Ship date").text.toString() == "2027-3-5" }
        // An options field is chosen through the same option dialog as the pickers at the top of
        // the form.
        choose(field("Currency"), "GBP")
        choose(et(R.id.form_et_contract), "Toys 2027")
        choose(et(R.id.form_et_institute), "City Museum")
        et(R.id.form_et_name).setText("Night sky poster")
        // Saving through the toolbar action submits rather than saving a draft, so the new row is
        // expected to show Awaiting approval.
        save(R.id.toolbar_tv_action, "Night sky poster")
        assertTrue(texts(rowWithText(list(), "Night sky poster")!!).contains("Awaiting approval"))
    }

    @Test
    fun requiredInputsSingleChoicesAndDrafts() {
        // open() with no id starts a new submission in create mode.
        open()
        val total = home.findViewById<TextView>(R.id.fragment_brand_detail_tv_total_count)
        // The brand total must read 13 before saving, so the later wait for 14 shows that the
        // draft added exactly one.
        waitUntil { total.text == "13" }
        // Saving with nothing filled is expected to mark all four required inputs with an error.
        click(R.id.toolbar_tv_action)
        assertEquals(listOf(true, true, true, true), errors())
        // Two types and two contracts are tapped, but the check below expects only the last of
        // each, so these pickers keep a single choice.
        choose(et(R.id.form_et_type), "Artwork", "Packaging")
        choose(et(R.id.form_et_contract), "Toys 2027", "Nursery 2027")
        choose(et(R.id.form_et_institute), "Science Centre")
        assertEquals(listOf("Packaging", "Nursery 2027"), listOf(text(R.id.form_et_type), text(R.id.form_et_contract)))
        // A draft needs only the name: after this tap, only the name input keeps its error.
        click(R.id.form_btn_draft)
        assertEquals(listOf(false, true, false, false), errors())
        // Waits for the two fields of the chosen type to load before one is filled.
        waitUntil { fields().size == 2 }
        field("Material").setText("Bamboo")
        // The attach button starts a picker activity; receiveResult hands it a content URI as if a
        // file were chosen, and the reopened form later lists it as label.pdf.
        click(R.id.form_btn_attach)
        shadowOf(form).receiveResult(shadowOf(form).nextStartedActivity, Activity.RESULT_OK,
            Intent().setData(Uri.parse("content://files/label.pdf")))
        et(R.id.form_et_description).setText("Front")
        et(R.id.form_et_name).setText("Cup sleeve")
        // Saved as a draft, so the row is expected to show Draft and the total to rise from 13 to
        // 14.
        save(R.id.form_btn_draft, "Cup sleeve")
        assertTrue(texts(rowWithText(list(), "Cup sleeve")!!).contains("Draft"))
        waitUntil { total.text == "14" }
        // 30 is the id the server is expected to give the new draft; reopening it checks that the
        // name, the field value and the file were kept.
        open(30)
        waitUntil { fields().size == 2 }
        assertEquals(listOf("Cup sleeve", "Bamboo"), listOf(text(R.id.form_et_name), field("Material").text.toString()))
        assertTrue(texts(group(R.id.form_ll_files)).contains("label.pdf"))
    }

    @Test
    fun editCopyAndDeleteAFile() {
        // Submission 1 is seeded with a type that has two fields, and with one attached file.
        open(1)
        waitUntil { fields().size == 2 && group(R.id.form_ll_files).childCount == 1 }
        assertEquals("Forest friends", field("Theme").text.toString())
        assertTrue(texts(group(R.id.form_ll_files)).contains("sketch.pdf"))
        (group(R.id.form_ll_files).getChildAt(0) as ViewGroup).getChildAt(1).performClick()
        waitUntil { group(R.id.form_ll_files).childCount == 0 }
        et(R.id.form_et_name).setText("Plush bear v2")
        // The rename is saved as a draft, so the new name is what the copy dialog lists next.
        save(R.id.form_btn_draft, "Plush bear v2")

        // Submission 25 is opened so that another submission can be copied into it.
        open(25)
        waitUntil { text(R.id.form_et_name) == "Jigsaw world map" }
        click(R.id.form_btn_copy)
        val copy = shadowOf(ShadowAlertDialog.getLatestAlertDialog())
        // The copy dialog lists submissions by name; the item whose text is the renamed submission
        // is clicked, and indexOf gives -1 if it is missing.
        copy.clickOnItem(copy.items.indexOf("Plush bear v2"))
        waitUntil { fields().size == 2 }
        // The copy is expected to take the name, type, contract, institute and Theme value from
        // the renamed submission.
        assertEquals(listOf("Plush bear v2", "Artwork", "Toys 2027", "City Museum", "Forest friends"),
            listOf(R.id.form_et_name, R.id.form_et_type, R.id.form_et_contract, R.id.form_et_institute).map { text(it) }
                + field("Theme").text.toString())

        // Reopening submission 1 checks that the file deleted before the save stayed deleted.
        open(1)
        waitUntil { fields().size == 2 }
        assertEquals(0, group(R.id.form_ll_files).childCount)
    }
}
