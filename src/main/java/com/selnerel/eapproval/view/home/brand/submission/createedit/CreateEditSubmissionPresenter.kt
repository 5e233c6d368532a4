/*
 * Drives the submission form by chaining its loads: each reply handler starts the next call, going
 * from types to contracts, institutes and saved submissions, and in edit mode on to the edited
 * submission. A loaded submission's values wait in prefill until getSubmissionTypesFields copies
 * them into the field list, so only fields fetched after that load pick them up. The view writes
 * text back through injectString, and saveSubmission checks the required entries before sending
 * fields, selections and the picked file together.
 */
package com.selnerel.eapproval.view.home.brand.submission.createedit

import android.content.Context

import com.selnerel.eapproval.R
import com.selnerel.eapproval.view.ApiBasePresenter

import io.swagger.client.api.BrandApi
import io.swagger.client.model.*

/**
 * Presenter of the submission form: loads in turn the types, the brand's contracts, institutes
 * and saved submissions, and the one to edit; saves, copies and deletes files (told to showFiles).
 */
class CreateEditSubmissionPresenter(
    context: Context,
    private val mView: CreateEditSubmissionContract.CreateEditSubmissionContractView,
    private val showFiles: (List<Attachments>) -> Unit
) : ApiBasePresenter(context, mView), CreateEditSubmissionContract.CreateEditSubmissionContractPresenter {
    override var submissionType: SubmissionType? = null
    override var contractType: MutableList<ContractType>? = null
    override var institutesType: MutableList<InstitutesType>? = null

    val saved = ArrayList<SubmissionData>() // offered as parent and as copy source
    private val fields = ArrayList<CreateSubmissionField>()
    private val files = ArrayList<Attachments>()
    private var prefill: List<Value>? = null // of the submission edited or copied
    private var picked: Attachments? = null // uploaded with the next save
    private var brand: BrandItem? = null
    private var isEdit = false
    private var typeId: Int? = null

    override fun injectBrand(brand: BrandItem?) {
        this.brand = brand
    }

    /** The server takes the creator and company from the token, so the user is not kept. */
    override fun injectCurrentUser(loggedInUser: User) {
    }

    override fun injectScreenMode(submissionModeActive: Boolean) {
        isEdit = submissionModeActive
    }

    override fun getSubmissionTypes() {
        mView.showProgressDialog()
        BrandApi().submissionTypes(getToken(), reply { submissionType = it; getContractTypes() }, this)
    }

    override fun getContractTypes() = BrandApi().contractTypes(getToken(), brandRequest(), reply {
        // An empty list is kept as null, which saveSubmission reads as no contract being required.
        contractType = it.ifEmpty { null }
        mView.updateContractElement()
        getInstitutesTypes()
    }, this)

    override fun getInstitutesTypes() = BrandApi().institutesTypes(getToken(), brandRequest(), reply {
        // As with contracts, an empty list turns the institute check off.
        institutesType = it.ifEmpty { null }
        mView.updateInstitutesElement()
        getSaveSubmissionData()
    }, this)

    override fun getSaveSubmissionData() {
        BrandApi().savedSubmissions(getToken(), brandRequest(), reply { list ->
            saved.addAll(list)
            // The edited submission is fetched only in edit mode, and only after the saved list
            // has arrived. Its stored files are kept so that later deletes and picks show next to
            // them.
            if (isEdit) load(brand?.submissionId) {
                files.addAll(it.files.orEmpty())
                mView.displayEditModeSubmissionData(it)
            }
        }, this)
    }

    // The id comes as text, and toInt throws NumberFormatException for a non-numeric value before
    // any request is made.
    override fun copySubmission(submissionId: String) = load(submissionId.toInt()) { mView.displaySubmissionCopyInfo(it) }

    override fun getSubmissionTypesFields(submissionTypeID: Int, saveSubmissionData: List<SubmissionData>) {
        typeId = submissionTypeID
        val request = CreateSubmissionRequest().apply { submissionTypeId = submissionTypeID }
        // The reply first drops the fields of any earlier type, so switching type never mixes the
        // fields of two types.
        BrandApi().submissionTypeFields(getToken(), request, reply { list ->
            fields.clear()
            for (field in list) {
                fields.add(CreateSubmissionField().apply {
                    submissionFieldId = field.submissionFieldId
                    // Values match by submissionFieldId: with prefill holding field 7 as "A",
                    // field 7 starts as "A" and a field 8 with no match starts as "".
                    value = prefill?.firstOrNull { it.submissionFieldId == field.submissionFieldId }?.value ?: ""
                })
                mView.displaySubmissionTypes(field, saveSubmissionData)
            }
        }, this)
    }

    // Returns null before the type's fields have loaded or for an unknown id, and then
    // injectString changes nothing.
    override fun getCreateSubmissionFieldInstance(checkSubmissionTypeVersion: SubmissionFields) =
        fields.firstOrNull { it.submissionFieldId == checkSubmissionTypeVersion.submissionFieldId }

    override fun injectString(textViewText: CharSequence, checkSubmissionTypeVersion: SubmissionFields, isDynamic: Boolean) {
        getCreateSubmissionFieldInstance(checkSubmissionTypeVersion)?.value = textViewText.toString().trim()
    }

    override fun saveSubmission(mIsSubmitted: Boolean) {
        val contract = contractType?.firstOrNull { it.selected }
        val institute = institutesType?.firstOrNull { it.selected }
        // The entries are type, name, contract and institute. A list counts as missing only when
        // the brand offers choices and none of them is selected.
        val missing = listOf(typeId == null, mView.submissionName.isEmpty(),
            contractType != null && contract == null, institutesType != null && institute == null)
        if (missing[0]) mView.onSubmissionIdError(R.string.form_required)
        if (missing[1]) mView.onSubmissionNameError(R.string.form_required)
        if (missing[2]) mView.onContractTypeError(R.string.form_required)
        if (missing[3]) mView.onInstituteTypeError(R.string.form_required)
        // All errors are shown before returning, so with neither type nor name both fields are
        // flagged and no request is sent.
        if (true in missing) return
        val request = CreateSubmissionRequest().apply {
            isSubmitted = mIsSubmitted
            brandId = brand?.brandId
            // Only editing sends the id, so a new or copied submission sends null.
            submissionId = if (isEdit) brand?.submissionId else null
            submissionTypeId = typeId
            submissionName = mView.submissionName
            dealOrderNumber = contract?.dealOrderNumber
            instituteId = institute?.instituteId
            // A blank or non-numeric parent gives null.
            parentId = mView.submissionParentId.toIntOrNull()
            data = fields
            // File name and description go out only while the file view is shown, and with nothing
            // picked the name is null.
            if (mView.isFileViewVisible) {
                actualFileName = picked?.actualFileName
                fileDescription = mView.fileDescription
            }
        }
        mView.showProgressDialog()
        BrandApi().saveSubmission(getToken(), request, reply { mView.onSubmissionCreated(mIsSubmitted) }, this)
    }

    /** Shows a picked file, without an id until the save uploads it; a new pick replaces it. */
    fun attachFile(name: String) {
        picked = Attachments().apply { actualFileName = name }
        // Builds a new list with the picked file last and leaves the stored files as they are.
        showFiles(files + picked!!)
    }

    override fun deleteAttachment(fileId: Int) {
        BrandApi().deleteAttachment(getToken(), Attachments().apply { attachmentId = fileId }, reply<Any?> {
            files.removeAll { it.attachmentId == fileId }
            showFiles(files + listOfNotNull(picked))
        }, this)
    }

    private fun load(id: Int?, done: (Submission) -> Unit) {
        mView.showProgressDialog()
        BrandApi().submission(getToken(), SubmissionRequest().apply { submissionId = id }, reply {
            // prefill is set before done runs, so any getSubmissionTypesFields call after this
            // reply is filled with this submission's values.
            prefill = it.values
            done(it)
        }, this)
    }

    private fun brandRequest() = CountRequest().apply { brandId = brand?.brandId }
}
