/*
 * Lets the user edit the filter for an approval list: a date range, reference numbers, a keyword,
 * and selected users, companies, statuses and stages. The screen receives an ApprovallistRequest
 * and a Filter through its arguments and shows their current values. Option dialogs call back
 * through onDialogDismiss so the fields are redrawn from the Filter's selected flags. Date and
 * reference input is checked before it is written into the request. On apply, both objects are
 * returned as the activity result and the activity finishes; reset clears them and broadcasts the
 * cleared Filter.
 */
package com.selnerel.eapproval.view.home.brand.submission.filter

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.selnerel.eapproval.R
import com.selnerel.eapproval.customview.AppButton
import com.selnerel.eapproval.customview.AppEditText
import com.selnerel.eapproval.customview.AppTextView
import com.selnerel.eapproval.util.SharedPreferenceManager
import com.selnerel.eapproval.util.TimeUtils
import com.selnerel.eapproval.view.BaseFragment
import com.selnerel.eapproval.view.home.brand.submission.DialogListener
import io.swagger.client.model.ApprovallistRequest
import io.swagger.client.model.Filter
import io.swagger.client.model.Stage
import io.swagger.client.model.Status
import io.swagger.client.model.User
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Pattern

/**
 * Acts as its own click listener for every field and toolbar button, and as the DialogListener for
 * the option and stage dialogs, so all input flows back into mFilter and approvalListRequest.
 */
class FilterFragment : BaseFragment(), View.OnClickListener, DialogListener {

    private lateinit var etDateFrom: AppEditText
    private lateinit var etDateTo: AppEditText
    private lateinit var etReference: AppEditText
    private lateinit var etKeyword: AppEditText
    private lateinit var etUser: AppEditText
    private lateinit var etCompany: AppEditText
    private lateinit var etStatus: AppEditText
    private lateinit var etStage: AppEditText
    private lateinit var mFilterOptionDialog: FilterOptionDialog
    /**
     * Holds the selection state: each user, company, status, stage and section carries a selected
     * flag that the display methods read and resetFilter clears in place.
     */
    private lateinit var mFilter: Filter
    private lateinit var mLoggedInUser: User
    /**
     * Request edited in place by the date, reference and keyword inputs, then sent back whole in
     * closeScreen.
     */
    private lateinit var approvalListRequest: ApprovallistRequest
    private val timeUtil = TimeUtils()

    companion object {
        const val FILTER_VALUE = 999
        const val BAND_FILTER = "BAND_FILTER"

        // The bundle keys must match those read in initViews.
        fun getInstance(approvalListRequest: ApprovallistRequest, filter: Filter): FilterFragment {
            val fragment = FilterFragment()
            val args = Bundle()
            args.putSerializable("SUBMISSION_FILTER", filter)
            args.putSerializable("SUBMISSION_REQUEST", approvalListRequest)
            fragment.arguments = args
            return fragment
        }
    }

    override fun initViews(rootView: View) {
        setScreenTitle(getString(R.string.filter), R.color.colorGrayTitle)
        // The logged-in user is stored as JSON under KEY_USER; its role decides which fields are
        // shown or editable further down.
        mLoggedInUser = Gson().fromJson<User>(
            SharedPreferenceManager.getInstance(getFragmentBaseActivity()!!).getString(
                "KEY_USER", ""
            ), User::class.java
        )

        etDateFrom = rootView.findViewById(R.id.fragment_filter_et_date_from)
        etDateTo = rootView.findViewById(R.id.fragment_filter_et_date_to)
        etReference = rootView.findViewById(R.id.fragment_filter_et_reference)
        etKeyword = rootView.findViewById(R.id.fragment_filter_et_keyword)

        etDateFrom.setOnClickListener(this)
        etDateTo.setOnClickListener(this)
        rootView.findViewById<AppButton>(R.id.fragment_filter_btn_apply).setOnClickListener(this)

        etUser = rootView.findViewById(R.id.fragment_filter_et_users)
        etUser.setOnClickListener(this)

        etCompany = rootView.findViewById(R.id.fragment_filter_et_company)
        etCompany.setOnClickListener(this)

        etStatus = rootView.findViewById(R.id.fragment_filter_et_status)
        etStatus.setOnClickListener(this)

        etStage = rootView.findViewById(R.id.fragment_filter_et_stage)
        etStage.setOnClickListener(this)

        mToolbar!!.findViewById<ImageView>(R.id.toolbar_iv_left).visibility = View.VISIBLE
        mToolbar!!.findViewById<ImageView>(R.id.toolbar_iv_left).setOnClickListener(this)
        mToolbar!!.findViewById<AppTextView>(R.id.toolbar_tv_action).visibility = View.VISIBLE
        mToolbar!!.findViewById<AppTextView>(R.id.toolbar_tv_action).text = activity!!.getString(R.string.reset)
        mToolbar!!.findViewById<AppTextView>(R.id.toolbar_tv_action).setOnClickListener(this)

        // The arguments must be read before the date fields and displaySetFilterParam below, since
        // both read approvalListRequest.
        approvalListRequest = arguments?.getSerializable("SUBMISSION_REQUEST") as ApprovallistRequest
        mFilter = arguments?.getSerializable("SUBMISSION_FILTER") as Filter
        mToolbar!!.findViewById<ImageView>(R.id.toolbar_iv_left).setColorFilter(
            ContextCompat.getColor(context!!, R.color.colorGrayTitle), android.graphics.PorterDuff.Mode.SRC_IN
        )

        // Stored dates are UTC timestamps in the long pattern; they are shown as local dd/MM/yyyy,
        // the same pattern the date checks later parse.
        etDateFrom.setText(timeUtil.convertUtcToLocal(approvalListRequest.fromDate, "dd/MM/yyyy", "yyyy-MM-dd'T'HH:mm:ss.SSSSSS"))
        etDateTo.setText(timeUtil.convertUtcToLocal(approvalListRequest.toDate, "dd/MM/yyyy", "yyyy-MM-dd'T'HH:mm:ss.SSSSSS"))
        displaySetFilterParam()

        // Role 4 has the users label and field hidden.
        when (mLoggedInUser.role) {
            4 -> {
                rootView.findViewById<AppTextView>(R.id.fragment_filter_tv_label).visibility = View.GONE
                etUser.visibility = View.GONE
            }
        }
        // For roles 3 and 4 the company field always shows the user's own company; onClick opens
        // no company dialog for them.
        when (mLoggedInUser.role) {
            3, 4 -> etCompany.setText(mLoggedInUser.companyname)
        }
    }

    /**
     * Shows the request's reference list joined by commas, for example [12, 34] becomes "12,34",
     * and then redraws the selection fields.
     */
    private fun displaySetFilterParam() {
        if (approvalListRequest.reference != null) {
            etReference.setText(approvalListRequest.reference?.joinToString(","))
        } else {
            etReference.setText("")
        }
        etKeyword.setText(approvalListRequest.searchKeyword)
        onDialogDismiss("")
    }

    /**
     * The option id is ignored; every selection field is rebuilt from mFilter, so one callback
     * serves every dialog and the reset path.
     */
    override fun onDialogDismiss(optionItemId: String) {
        displaySelectedItem(mFilter.users, null, null, etUser)
        displaySelectedItem(mFilter.company, null, null, etCompany)
        displaySelectedItem(null, mFilter.status, null, etStatus)
        displayStageSelectedItem(mFilter.stages, etStage)

        when (mLoggedInUser.role) {
            3, 4 -> etCompany.setText(mLoggedInUser.companyname)
        }
    }

    /**
     * Clears the field, then walks each stage, appending its name when it is selected and then the
     * names of its selected sections. A section is listed even when its stage is not, so stage A
     * selected with section a1, and only section b2 under stage B, shows "A, a1, b2".
     */
    private fun displayStageSelectedItem(stage: List<Stage>?, etDisplayView: AppEditText?) {
        etDisplayView!!.setText("")
        if (stage != null) {
            for (value in stage) {
                if (value.selected == true) {
                    if (etDisplayView.text.toString().isNotEmpty()) {
                        etDisplayView.setText(etDisplayView.text.toString() + ", " + value.stageName)
                    } else {
                        etDisplayView.setText(etDisplayView.text.toString() + value.stageName)
                    }
                }
                for (section in value.sections!!) {
                    if (section.selected == true) {
                        if (etDisplayView.text.toString().isNotEmpty()) {
                            etDisplayView.setText(etDisplayView.text.toString() + ", " + section.name)
                        } else {
                            etDisplayView.setText(etDisplayView.text.toString() + section.name)
                        }
                    }
                }
            }
        }
    }

    /**
     * Counts the selected items in users, or in status when users is null. Exactly one shows that
     * item's name, more than one shows a count such as "3 " plus the item_selected text, and none
     * clears the field. Clearing is skipped only when stage is non-null, which no caller here
     * passes.
     */
    private fun displaySelectedItem(users: List<User>?, status: List<Status>?, stage: List<Stage>?, etDisplayView: AppEditText?) {
        var amountOfSelectedItem = 0
        if (users != null) {
            for (value in users) {
                if (value.selected == true) {
                    etDisplayView!!.setText(value.name)
                    amountOfSelectedItem++
                }
            }
        } else if (status != null) {
            for (value in status) {
                if (value.selected == true) {
                    etDisplayView!!.setText(value.name)
                    amountOfSelectedItem++
                }
            }
        }

        if (amountOfSelectedItem > 1) {
            etDisplayView!!.setText(amountOfSelectedItem.toString() + " " + activity!!.getString(R.string.item_selected))
        } else if (amountOfSelectedItem != 1 && stage == null) {
            etDisplayView!!.setText("")
        }
    }

    /**
     * Each click is routed by view id. The company field opens a dialog only for roles 1 and 2;
     * for any other role the click does nothing.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.toolbar_iv_left -> getFragmentBaseActivity()!!.onBackPressed()
            R.id.fragment_filter_et_date_from -> openDatePicker(true)
            R.id.fragment_filter_et_date_to -> openDatePicker(false)
            R.id.fragment_filter_btn_apply -> applyFilter()
            R.id.fragment_filter_et_users -> openUserDialog(mFilter.users, null, "FILTER_USER_TITLE")
            R.id.fragment_filter_et_company -> when (mLoggedInUser.role) {
                1, 2 -> openUserDialog(mFilter.company, null, "FILTER_COMPANY_TITLE")
            }
            R.id.fragment_filter_et_status -> openUserDialog(null, mFilter.status, "FILTER_STATUS_TITLE")
            R.id.fragment_filter_et_stage -> openStageDialog()
            R.id.toolbar_tv_action -> resetFilter()
        }
    }

    /**
     * Replaces the request with a new instance, so dates, references and keyword are dropped, and
     * clears every selected flag in the existing mFilter rather than replacing it.
     */
    private fun resetFilter() {
        approvalListRequest = ApprovallistRequest()
        etReference.setText("")
        etKeyword.setText("")
        etUser.setText("")
        etCompany.setText("")
        etStatus.setText("")
        etStage.setText("")

        etDateFrom.setText("")
        etDateTo.setText("")


        mFilter.status?.forEach {
            it.selected = false
        }
        mFilter.company?.forEach {
            it.selected = false
        }
        mFilter.users?.forEach {
            it.selected = false
        }
        mFilter.status?.forEach {
            it.selected = false
        }
        mFilter.stages?.forEach {
            it.selected = false
            it.sections?.forEach { section ->
                section.selected = false
            }
        }
        // Other receivers of this action get the cleared Filter under FILTER_RESET without waiting
        // for the screen to close.
        val intent = Intent("com.selnerel.eapproval.UPDATE_BROADCAST")
        intent.putExtra("FILTER_RESET", mFilter)
        getFragmentBaseActivity()!!.sendBroadcast(intent)

        // Run after the reset so the fields are redrawn from the empty request and cleared flags.
        displaySetFilterParam()
        when (mLoggedInUser.role) {
            3, 4 -> etCompany.setText(mLoggedInUser.companyname)
        }
    }

    /**
     * With no stage list there is nothing to choose, so no dialog opens.
     */
    private fun openStageDialog() {
        if (mFilter.stages != null) {
            FilterStageDialog(activity!!, mFilter.stages, this).show()
        }
    }

    /**
     * Serves users, companies and statuses alike; the title key tells the dialog which list it is
     * showing, and this fragment is passed as the listener.
     */
    private fun openUserDialog(options: List<User>?, mStatus: List<Status>?, optionTitle: String) {
        mFilterOptionDialog = FilterOptionDialog(activity!!, options, mStatus, optionTitle, this)
        mFilterOptionDialog.show()
    }

    /**
     * A reference must be digits separated by single commas with no spaces, for example
     * "345,666666". Input such as "345, 66" or "345," shows the invalid-reference message and
     * keeps the screen open, as does a group too large for an Int.
     */
    private fun applyFilter() {
        // validateformat:
        // accept only number: 345,666666
        if (etReference.text!!.length > 0) {
            // Each group is turned into an Int, for example "12,345" gives [12, 345]. An existing
            // list is refilled in place rather than replaced, so the request keeps the same list
            // object.
            if (isReferenceValue(etReference.text.toString())) {
                val referenceValues = etReference.text.toString().split(",")
                val numberListReference = ArrayList<Int>()
                for (number in referenceValues) {
                    numberListReference.add(number.toInt())
                }
                if (approvalListRequest.reference == null) {
                    approvalListRequest.reference = numberListReference
                } else {
                    approvalListRequest.reference?.clear()
                    approvalListRequest.reference?.addAll(numberListReference)
                }
                closeScreen()

            } else {
                showMessage(getFragmentBaseActivity()!!.getString(R.string.invalid_reference))
            }
        } else {
            // An empty field empties the reference list rather than setting it to null.
            if (etReference.text!!.length == 0) {
                approvalListRequest.reference?.clear()
            }
            closeScreen()
        }


    }

    /**
     * The keyword is taken only here, trimmed, so it is saved on apply but not on the
     * invalid-reference path. Results use the same keys as the arguments from getInstance.
     */
    private fun closeScreen() {
        approvalListRequest.setSearchKeyword(etKeyword.getTrimmedText())
        val intent = Intent()
        intent.putExtra("SUBMISSION_REQUEST", approvalListRequest)
        intent.putExtra("SUBMISSION_FILTER", mFilter)
        getFragmentBaseActivity()!!.setResult(Activity.RESULT_OK, intent)
        getFragmentBaseActivity()!!.finish()
    }

    /**
     * The regex must match the whole string, so "345," or "345, 66" fail. The second check rejects
     * groups that are digits but exceed Int, such as "2147483648", which would otherwise throw in
     * applyFilter.
     */
    private fun isReferenceValue(reference: String): Boolean {
        val matcher = Pattern.compile("[0-9]+(,[0-9]+)*").matcher(reference)
        return matcher.matches() && reference.split(",").all { it.toIntOrNull() != null }
    }

    /**
     * The picker opens on today's date in the device time zone.
     */
    private fun openDatePicker(isFrom: Boolean) {
        val c = Calendar.getInstance(TimeZone.getDefault())
        val mYear = c.get(Calendar.YEAR) // current year
        val mMonth = c.get(Calendar.MONTH) // current month
        val mDay = c.get(Calendar.DAY_OF_MONTH) // current day
        // The picker's month is zero-based, so one is added for display; day 5 with month index 2
        // gives "5/3/" followed by the year, unpadded. The calendar is then set to local midnight
        // of the chosen day before conversion to UTC.
        val datePickerDialog = DatePickerDialog(
            context!!, DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                val pickedDate = String.format("%s/%s/%s", dayOfMonth, monthOfYear + 1, year)

                val calendar = Calendar.getInstance()
                calendar.set(Calendar.YEAR, year)
                calendar.set(Calendar.MONTH, monthOfYear)
                calendar.set(Calendar.DATE, dayOfMonth)
                calendar.set(Calendar.HOUR_OF_DAY, 0)
                calendar.set(Calendar.MINUTE, 0)
                calendar.set(Calendar.SECOND, 0)
                calendar.set(Calendar.MILLISECOND, 0)

                updateDateFilter(calendar, pickedDate, isFrom)
            }, mYear, mMonth, mDay
        )

        datePickerDialog.show()
    }

    /**
     * A from date must be strictly before the current to date and a to date strictly after the
     * current from date; a date equal to the other bound is already taken by checkDateEqualCase.
     * On a violation a message is shown and both the field and the request date are cleared to "".
     * When the other bound is empty, any date is accepted.
     */
    private fun updateDateFilter(calendar: Calendar, pickedDate: String, isFrom: Boolean) {
        if (!checkDateEqualCase(pickedDate, isFrom, calendar)) {
            if (isFrom) {
                if (etDateTo.text.toString().isNotEmpty()) {
                    val datePicked = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).parse(pickedDate)
                    if (datePicked.before(SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).parse(etDateTo.text.toString()))) {
                        etDateFrom.setText(pickedDate)
                        approvalListRequest.fromDate = timeUtil.localTimeToUTCTime(calendar)
                    } else {
                        showMessage(getString(R.string.from_date_must_not_be_greater_than_to_date))
                        etDateFrom.setText("")
                        approvalListRequest.fromDate = ""
                    }
                } else {
                    etDateFrom.setText(pickedDate)
                    approvalListRequest.fromDate = timeUtil.localTimeToUTCTime(calendar)
                }
            } else {
                if (etDateFrom.text.toString().isNotEmpty()) {
                    val datePicked = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).parse(pickedDate)
                    if (datePicked.after(SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).parse(etDateFrom.text.toString()))) {
                        etDateTo.setText(pickedDate)
                        approvalListRequest.toDate = timeUtil.localTimeToUTCTime(calendar)
                    } else {
                        showMessage(getString(R.string.to_date_must_not_be_smaller_than_from_date))
                        etDateTo.setText("")
                        approvalListRequest.toDate = ""
                    }
                } else {
                    etDateTo.setText(pickedDate)
                    approvalListRequest.toDate = timeUtil.localTimeToUTCTime(calendar)
                }
            }
        }
    }

    /**
     * Both strings are parsed with dd/MM/yyyy to midnight Dates, so equal days compare equal. A
     * from and to on the same day is accepted and stored here, and returning true makes
     * updateDateFilter skip its strict before and after checks.
     */
    private fun checkDateEqualCase(pickedDate: String, isFrom: Boolean, calendar: Calendar): Boolean {
        if ((isFrom && etDateTo.text.toString().isNotEmpty() && SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).parse(pickedDate) == SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).parse(etDateTo.text.toString()))
            || (!isFrom && etDateFrom.text.toString().isNotEmpty() && SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).parse(pickedDate) == SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).parse(etDateFrom.text.toString()))) {
            if (isFrom) {
                etDateFrom.setText(pickedDate)
                approvalListRequest.fromDate = timeUtil.localTimeToUTCTime(calendar)
            } else {
                etDateTo.setText(pickedDate)
                approvalListRequest.toDate = timeUtil.localTimeToUTCTime(calendar)
            }
            return true
        }
        return false
    }

    /**
     * The layout supplies every view id looked up in initViews.
     */
    override fun getLayoutResourceId(): Int {
        return R.layout.fragment_filter
    }
}
