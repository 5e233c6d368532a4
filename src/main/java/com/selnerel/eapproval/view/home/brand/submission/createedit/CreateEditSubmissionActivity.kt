/*
 * Drives the submission form through CreateEditSubmissionPresenter. onCreate binds the fixed
 * inputs, hands the presenter the brand, the stored user and the mode, then asks for submission
 * types. The presenter calls back into this view. A confirmed type rebuilds llFields with one
 * AppEditText per field, each recorded in inputs, and copy or edit data preselects type, contract
 * and institute. save copies every dynamic input into the presenter before asking it to save as
 * draft or submitted.
 */
package com.selnerel.eapproval.view.home.brand.submission.createedit

import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.provider.OpenableColumns
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.google.gson.Gson
import com.selnerel.eapproval.R
import com.selnerel.eapproval.customview.AppEditText
import com.selnerel.eapproval.customview.AppTextView
import com.selnerel.eapproval.view.BaseActivity
import com.selnerel.eapproval.view.home.brand.submission.DialogListener
import com.selnerel.eapproval.view.home.brand.submission.createedit.CreateSubmissionOptionDialog as Dialog

import io.swagger.client.model.*

import java.util.Calendar

/**
 * Request code that onActivityResult uses to pick out the file picker's result.
 */
private const val FILE_REQUEST = 1

/**
 * The form that creates a submission, or edits one (IS_EDIT, the BRAND's submissionId): type and
 * fields, name, contract and institute where asked, parent, copy source and files.
 */
class CreateEditSubmissionActivity : BaseActivity(),
    CreateEditSubmissionContract.CreateEditSubmissionContractView, DialogListener {
    private lateinit var presenter: CreateEditSubmissionPresenter
    private lateinit var etType: AppEditText
    private lateinit var etName: AppEditText
    private lateinit var etContract: AppEditText
    private lateinit var etInstitute: AppEditText
    private lateinit var etParent: AppEditText
    private lateinit var etDescription: AppEditText
    private lateinit var llFields: LinearLayout
    private lateinit var llFiles: LinearLayout
    /**
     * Each dynamic field paired with its input, in display order. It is cleared whenever a type is
     * applied, so save sends only the current type's fields.
     */
    private val inputs = ArrayList<Pair<SubmissionFields, AppEditText>>()
    /**
     * Set on each options tap, so onDialogDismiss knows which input receives the chosen title.
     */
    private var options: Pair<SubmissionType, AppEditText>? = null // the options field picking

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_edit_submission)
        val isEdit = intent.getBooleanExtra("IS_EDIT", false)
        // setContentView has just set mToolbar; !! throws if the layout has no toolbar.
        mToolbar!!.findViewById<TextView>(R.id.toolbar_tv_screen_title)
            .setText(if (isEdit) R.string.form_edit_title else R.string.form_create_title)
        // The toolbar action submits with save(true); the draft button saves with false.
        view<TextView>(R.id.toolbar_tv_action) { save(true) }.apply { setText(R.string.form_submit); visibility = View.VISIBLE }
        // The type dialog opens only once the presenter holds submission types; before then a tap
        // does nothing.
        etType = view(R.id.form_et_type) {
            presenter.submissionType?.let { Dialog(this, it, Dialog.CREATE_EDIT_SUBMISSION_TITLE, null, null, this).show() }
        }
        etName = view(R.id.form_et_name)
        etContract = view(R.id.form_et_contract) {
            Dialog(this, null, Dialog.CREATE_EDIT_CONTRACT_TITLE, presenter.contractType, null, this).show()
        }
        etInstitute = view(R.id.form_et_institute) {
            Dialog(this, null, Dialog.CREATE_EDIT_INSTITUTE_TITLE, null, presenter.institutesType, this).show()
        }
        etParent = view(R.id.form_et_parent) {
            // The parent's id goes in the tag and its name in the text; submissionParentId reads
            // the tag.
            pickSaved { etParent.tag = it.submissionId; etParent.setText(it.submissionName) }
        }
        etDescription = view(R.id.form_et_description)
        llFields = view(R.id.form_ll_fields)
        llFiles = view(R.id.form_ll_files)
        // Copy passes the chosen saved submission's id as a string.
        view<View>(R.id.form_btn_copy) { pickSaved { presenter.copySubmission(it.submissionId.toString()) } }
        // Any MIME type may be picked; the result returns to onActivityResult under FILE_REQUEST.
        view<View>(R.id.form_btn_attach) { startForResult(Intent(Intent.ACTION_GET_CONTENT).setType("*/*"), FILE_REQUEST) }
        view<View>(R.id.form_btn_draft) { save(false) }

        // ::showFiles lets the presenter redraw the file rows directly.
        presenter = CreateEditSubmissionPresenter(this, this, ::showFiles)
        presenter.injectBrand(intent.getSerializableExtra("BRAND") as BrandItem?)
        // KEY_USER holds the user as JSON. When nothing is stored, the empty string makes Gson
        // return null, so the presenter can receive a null user.
        presenter.injectCurrentUser(Gson().fromJson(presenter.getSharedPreferences().getString("KEY_USER", ""), User::class.java))
        presenter.injectScreenMode(isEdit)
        // Called after the brand, user and mode are injected.
        presenter.getSubmissionTypes()
    }

    /**
     * The started activity reads BRAND with getSerializableExtra and IS_EDIT with getBooleanExtra
     * in onCreate.
     */
    fun launchActivity(activity: Activity, brand: BrandItem, isEdit: Boolean) {
        activity.startActivity(Intent(activity, CreateEditSubmissionActivity::class.java).apply {
            putExtra("BRAND", brand)
            putExtra("IS_EDIT", isEdit)
        })
    }

    fun onFileDeleteClick(attachmentId: Int) = presenter.deleteAttachment(attachmentId)

    /**
     * The key tells which dialog closed. A type confirmation takes the first selected type, resets
     * the form, and fetches that type's fields together with the saved submissions; with none
     * selected nothing happens. The options dialog writes the selected title into the input held
     * in options, or empties it when none is selected.
     */
    override fun onDialogDismiss(optionItemId: String) {
        when (optionItemId) {
            Dialog.CREATE_EDIT_SUBMISSION_TITLE -> presenter.submissionType?.data?.firstOrNull { it.selected }?.let {
                updateScreenElement(it)
                presenter.getSubmissionTypesFields(it.submissionTypeId, presenter.saved)
            }
            Dialog.CREATE_EDIT_CURRENCY_TITLE -> options?.let { (list, input) -> input.setText(list.data.firstOrNull { it.selected }?.title) }
            Dialog.CREATE_EDIT_CONTRACT_TITLE -> updateContractElement()
            Dialog.CREATE_EDIT_INSTITUTE_TITLE -> updateInstitutesElement()
        }
    }

    /**
     * Views and inputs are cleared together so they stay matched; the previous type's fields go
     * before the new ones arrive.
     */
    override fun updateScreenElement(mSubmissionType: SubmissionType) {
        etType.setText(mSubmissionType.title)
        etType.error = null
        llFields.removeAllViews()
        inputs.clear()
    }

    /**
     * Called once per field. The starting value comes from the presenter's stored value for that
     * field, if any. Date and options inputs are turned into pickers; every other type stays free
     * text.
     */
    override fun displaySubmissionTypes(checkSubmissionTypeVersion: SubmissionFields, saveSubmissionData: List<SubmissionData>) {
        val field = checkSubmissionTypeVersion
        val input = AppEditText(this)
        input.hint = field.title
        input.setText(presenter.getCreateSubmissionFieldInstance(field)?.value)
        when (field.fieldType) {
            "date" -> picker(input) {
                val now = Calendar.getInstance()
                DatePickerDialog(this, DatePickerDateSetListener(input), now.get(Calendar.YEAR),
                    now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show()
            }
            "options" -> picker(input) {
                // The options are wrapped in a SubmissionType so the option dialog used for types
                // can show them.
                options = SubmissionType().apply { data = field.options } to input
                Dialog(this, options!!.first, Dialog.CREATE_EDIT_CURRENCY_TITLE, null, null, this).show()
            }
        }
        inputs.add(field to input)
        llFields.addView(input)
    }

    /**
     * errorCode is a string resource id shown as the input's error; the three error methods below
     * work the same way.
     */
    override fun onSubmissionIdError(errorCode: Int) = etType.setError(getString(errorCode))

    override fun onSubmissionNameError(errorCode: Int) = etName.setError(getString(errorCode))

    override fun onContractTypeError(errorCode: Int) = etContract.setError(getString(errorCode))

    override fun onInstituteTypeError(errorCode: Int) = etInstitute.setError(getString(errorCode))

    override fun startForResult(intent: Intent, requestCode: Int) = startActivityForResult(intent, requestCode)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // Ignores other requests, cancelled picks and results without a URI.
        if (requestCode != FILE_REQUEST || resultCode != RESULT_OK || uri == null) return
        // The name is the provider's DISPLAY_NAME, else the URI's last path segment; with neither,
        // the pick is dropped. use closes the cursor.
        val name = contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
            ?.use { if (it.moveToFirst()) it.getString(0) else null } ?: uri.lastPathSegment ?: return
        // This visibility is what isFileViewVisible reports later.
        etDescription.visibility = View.VISIBLE
        presenter.attachFile(name)
    }

    override fun updateContractElement() {
        // Shows the first selected contract's deal subject and makes the field visible; with none
        // selected it shows empty. With no contract list nothing changes.
        presenter.contractType?.let { list -> showChoice(etContract, list.firstOrNull { it.selected }?.dealSubject) }
    }

    override fun updateInstitutesElement() {
        presenter.institutesType?.let { list -> showChoice(etInstitute, list.firstOrNull { it.selected }?.name) }
    }

    override fun displayEditModeSubmissionData(submission: Submission) {
        displaySubmissionCopyInfo(submission)
        // A null file list shows no rows.
        showFiles(submission.files.orEmpty())
    }

    /** Selects the submission's type, contract and institute; the fields take its values on arrival. */
    override fun displaySubmissionCopyInfo(submission: SubmissionData?) {
        // Flags are set on the presenter's own lists, so the dialogs and the update methods read
        // the same selection.
        val s = submission ?: return
        // Each flag becomes whether that item matches, which also clears earlier picks; the two
        // lines below do the same for contract and institute.
        presenter.submissionType?.data?.forEach { it.selected = it.submissionTypeId == s.submissionTypeId }
        presenter.contractType?.forEach { it.selected = it.dealOrderNumber == s.dealOrderNumber }
        presenter.institutesType?.forEach { it.selected = it.instituteId == s.instituteId }
        etName.setText(s.submissionName)
        etParent.tag = s.parentId
        // The parent's name is looked up among the saved submissions; for an unknown parent the
        // text is empty while the tag still holds the id.
        etParent.setText(presenter.saved.firstOrNull { it.submissionId == s.parentId }?.submissionName)
        updateContractElement()
        updateInstitutesElement()
        // Goes through the type-dialog path, which resets and refetches the fields for the type
        // flagged above, so it must follow that loop.
        onDialogDismiss(Dialog.CREATE_EDIT_SUBMISSION_TITLE)
    }

    override fun closeScreen() = finish()

    override fun onSubmissionCreated(mIsSubmitted: Boolean) {
        // UpdateReceiver sees SCREEN_REFRESH true and asks its listener to reload before this form
        // closes.
        sendBroadcast(Intent("com.selnerel.eapproval.UPDATE_BROADCAST").putExtra("SCREEN_REFRESH", true))
        closeScreen()
    }

    override val submissionName: String get() = etName.getTrimmedText()
    /**
     * With no parent picked or copied the tag is null, giving "".
     */
    override val submissionParentId: String get() = etParent.tag?.toString() ?: ""
    override val fileDescription: String get() = etDescription.getTrimmedText()
    override val isFileViewVisible: Boolean get() = etDescription.visibility == View.VISIBLE

    private fun save(isSubmitted: Boolean) {
        // Copies every dynamic input into the presenter first so saveSubmission works from current
        // values; a null text is sent as "".
        for ((field, input) in inputs) presenter.injectString(input.text ?: "", field, true)
        presenter.saveSubmission(isSubmitted)
    }

    /** A row per file: its name, and a delete button once it has an id. */
    private fun showFiles(files: List<Attachments>) {
        // Rebuilds every row on each call.
        llFiles.removeAllViews()
        for (file in files) {
            val row = LinearLayout(this)
            // The name takes the remaining width: width 0 with weight 1, and height -2
            // (WRAP_CONTENT).
            row.addView(AppTextView(this).apply { text = file.actualFileName }, LinearLayout.LayoutParams(0, -2, 1f))
            if (file.attachmentId != null) row.addView(ImageView(this).apply {
                setImageResource(R.drawable.ic_close)
                contentDescription = getString(R.string.form_delete_file)
                setOnClickListener(AttachmentDeleteClickListener(file, this@CreateEditSubmissionActivity, row))
            })
            llFiles.addView(row)
        }
    }

    private fun pickSaved(picked: (SubmissionData) -> Unit) {
        val saved = presenter.saved
        // Rows show saved submissions by name; a tap returns the item at that index in the list
        // read when the dialog opened.
        AlertDialog.Builder(this).setItems(saved.map { it.submissionName }.toTypedArray()) { _, i -> picked(saved[i]) }.show()
    }

    private fun showChoice(input: AppEditText, title: String?) {
        input.visibility = View.VISIBLE
        input.setText(title)
        input.error = null
    }

    private fun picker(input: AppEditText, open: () -> Unit) {
        // Not focusable, so a tap reaches the click listener instead of raising the keyboard.
        input.isFocusable = false
        input.setOnClickListener { open() }
    }
}
