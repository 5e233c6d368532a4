/*
 * Shows one submission's detail and its actions. onCreate reads SUBMISSION_ID, hands it to
 * InfoPresenter and asks for the detail. The presenter calls back displayInfo, which fills the
 * text and only then binds the action buttons; until then this class gives them no click handlers.
 * Status, reminder and email go back through the presenter. Ad hoc users and the bar code open
 * dialogs, and edit opens the form for this submission.
 */
package com.selnerel.eapproval.view.home.brand.submission.branddetail

import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.selnerel.eapproval.R
import com.selnerel.eapproval.util.TimeUtils
import com.selnerel.eapproval.view.BaseActivity
import com.selnerel.eapproval.view.home.brand.submission.branddetail.info.InfoAssignedAdhocUsersDialog
import com.selnerel.eapproval.view.home.brand.submission.branddetail.info.InfoContract
import com.selnerel.eapproval.view.home.brand.submission.branddetail.info.InfoPresenter
import com.selnerel.eapproval.view.home.brand.submission.branddetail.info.InfoBarCodeDialog
import com.selnerel.eapproval.view.home.brand.submission.createedit.CreateEditSubmissionActivity

import io.swagger.client.model.BrandItem
import io.swagger.client.model.SubmissionDetail

import java.util.Calendar
import java.util.GregorianCalendar

/**
 * The detail of one submission and its actions; the actions work once the detail has loaded.
 */
class LicenceActivity : BaseActivity(), InfoContract.InfoContractView {
    private lateinit var presenter: InfoPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_licence)
        findViewById<ImageView>(R.id.toolbar_iv_left).apply {
            visibility = View.VISIBLE
            setColorFilter(getColor(R.color.colorGrayTitle))
            setOnClickListener { finish() }
        }
        presenter = InfoPresenter(this, this)
        // A missing id reads as 0.
        presenter.injectSubmissionId(intent.getIntExtra("SUBMISSION_ID", 0))
        // The dialog is shown only when a connection is up; submissionDetail is called either way.
        if (presenter.isInternetConnectionAvailable()) showProgressDialog()
        presenter.submissionDetail()
    }

    override fun displayInfo(submissionDetail: SubmissionDetail) {
        val d = submissionDetail
        val time = TimeUtils()
        val created = time.convertUtcToLocal(d.createdDate, "dd/MM/yyyy", TimeUtils.SERVER_FORMAT)
        val reminder = time.convertUtcToLocal(d.reminderDate, "dd/MM/yyyy HH:mm", TimeUtils.SERVER_FORMAT)
        findViewById<TextView>(R.id.toolbar_tv_screen_title).text = d.submissionName
        // Each line is detail_field formatted with a label and a value, and a null value becomes
        // "". The reminder shows "-" when convertUtcToLocal gives "" for a null, empty or
        // unparsable date.
        findViewById<TextView>(R.id.activity_licence_tv_info).text = listOf(
            R.string.status to d.statusName, R.string.reference to d.reference,
            R.string.stage to d.stageName, R.string.company to d.companyName,
            R.string.created_by to "${d.createdBy}, $created", R.string.reminder to reminder.ifEmpty { "-" }
        ).joinToString("\n") { getString(R.string.detail_field, getString(it.first), it.second ?: "") }
        // Buttons are bound here so each action captures the loaded detail d; a later displayInfo
        // call rebinds them to the newer detail.
        view<View>(R.id.activity_licence_btn_submit) { presenter.submitApproval() }
        view<View>(R.id.activity_licence_btn_change_status) { changeStatus(d.status) }
        view<View>(R.id.activity_licence_btn_reminder) { pickReminder(d) }
        view<View>(R.id.activity_licence_btn_email) { presenter.sendEmail(d.status, d.brandId) }
        view<View>(R.id.activity_licence_btn_adhoc) {
            InfoAssignedAdhocUsersDialog(this, d.assignedAdhocUsers ?: emptyList()).show()
        }
        view<View>(R.id.activity_licence_btn_bar_code) { InfoBarCodeDialog(this, presenter.submissionId()).show() }
        // Edit shows only for status 0. The form gets a new BrandItem holding just the brand and
        // submission ids, with IS_EDIT true.
        view<View>(R.id.activity_licence_btn_edit) {
            val brand = BrandItem().apply { brandId = d.brandId; submissionId = d.submissionId }
            CreateEditSubmissionActivity().launchActivity(this, brand, true)
        }.visibility = if (d.status == 0) View.VISIBLE else View.GONE
    }

    override fun closeScreen() = finish()

    private fun changeStatus(current: Int) {
        // codes and names are parallel lists, so a chosen index maps back through codes; the
        // fourth entry, on hold, sends 5. A current status outside the list, such as 0, gives
        // index -1, and the dialog opens with nothing checked.
        val codes = listOf(2, 3, 4, 5, 6)
        val names = listOf(R.string.approved, R.string.rejected, R.string.cancelled, R.string.on_hold, R.string.awaiting)
        AlertDialog.Builder(this).setTitle(R.string.change_status)
            .setSingleChoiceItems(names.map { getString(it) }.toTypedArray(), codes.indexOf(current)) { dialog, which ->
                dialog.dismiss()
                // Picking the status that is already checked still sends it.
                presenter.submissionChangeStatus(codes[which])
            }.show()
    }

    private fun pickReminder(d: SubmissionDetail) {
        val now = Calendar.getInstance()
        // The time dialog opens only after a date is set; both dialogs start at the current
        // moment.
        DatePickerDialog(this, { _, year, month, day ->
            TimePickerDialog(this, { _, hour, minute ->
                val utc = TimeUtils().localTimeToUTCTime(GregorianCalendar(year, month, day, hour, minute))
                presenter.setReminder(utc, d.status, d.brandId)
            }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true).show()
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show()
    }

    companion object {
        /**
         * A null submissionId reads as 0 in onCreate.
         */
        fun launchActivity(activity: Activity, screen: String, submissionId: Int?) {
            activity.startActivity(Intent(activity, LicenceActivity::class.java).apply {
                putExtra("SCREEN", screen)
                putExtra("SUBMISSION_ID", submissionId)
            })
        }
    }
}
