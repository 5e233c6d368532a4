package com.selnerel.eapproval.view.home.brand.submission.createedit

import android.content.Intent

import com.selnerel.eapproval.view.home.brand.submission.MediaContract

import io.swagger.client.model.BrandItem
import io.swagger.client.model.ContractType
import io.swagger.client.model.CreateSubmissionField
import io.swagger.client.model.InstitutesType
import io.swagger.client.model.Submission
import io.swagger.client.model.SubmissionData
import io.swagger.client.model.SubmissionFields
import io.swagger.client.model.SubmissionType
import io.swagger.client.model.User

/**
 * Contract between the create/edit submission screen and its presenter. The view exposes form
 * input and shows results and errors; the presenter loads types and fields, and saves, copies or
 * deletes.
 */
interface CreateEditSubmissionContract {
    /**
     * Extends the media view contract, so implementers must also provide everything declared in
     * MediaContract.MediaContractView.
     */
    interface CreateEditSubmissionContractView : MediaContract.MediaContractView {
        fun updateScreenElement(mSubmissionType: SubmissionType) //used to update the screen based on the submission type
        fun displaySubmissionTypes(
            checkSubmissionTypeVersion: SubmissionFields, saveSubmissionData: List<SubmissionData>
        )

        fun onSubmissionIdError(errorCode: Int) //display the error message of the submission type element
        fun onSubmissionNameError(errorCode: Int) //display the error message of the submission name

        fun onContractTypeError(errorCode: Int) //display the error message of the contract type
        fun onInstituteTypeError(errorCode: Int) //display the error message of the institute type
        /**
         * Lets the presenter start another screen without holding an Activity itself; requestCode
         * identifies which request a reply belongs to.
         */
        fun startForResult(intent: Intent, requestCode: Int)
        fun updateContractElement()
        fun updateInstitutesElement()
        fun displayEditModeSubmissionData(submission: Submission)
        fun displaySubmissionCopyInfo(submission: SubmissionData?)
        fun closeScreen()
        fun onSubmissionCreated(mIsSubmitted: Boolean)

        /**
         * This method used to get the submission name from the UI
         */
        val submissionName: String

        /**
         * This method used to get the submission parent ID from the UI
         */
        val submissionParentId: String //get value for submission parent id
        /** This method used to get the submission description from the UI
         * */
        val fileDescription: String

        /**
         * This method to get if file upload view is visible
         */
        val isFileViewVisible: Boolean
    }

    /**
     * The contract, submission-type and institute properties are nullable, matching the option
     * dialog and adapter, which accept a missing list.
     */
    interface CreateEditSubmissionContractPresenter {
        fun getSubmissionTypes()
        val contractType: MutableList<ContractType>?
        val submissionType: SubmissionType?
        val institutesType: MutableList<InstitutesType>?


        /**
         * This method used to update the screen based on the submission type
         */
        fun injectScreenMode(submissionModeActive: Boolean)

        /**
         * This method used to inject the logged in user
         */
        fun injectCurrentUser(loggedInUser: User)

        /**
         *  This method used to get details of submission types
         */
        fun getSubmissionTypesFields(submissionTypeID: Int, saveSubmissionData: List<SubmissionData>)

        /**
         *  This method used to get create submission field to run through loop at adapter side
         */
        fun getCreateSubmissionFieldInstance(checkSubmissionTypeVersion: SubmissionFields): CreateSubmissionField?

        /**
         * This method used for injecting field text into the presenter
         */
        fun injectString(textViewText: CharSequence, checkSubmissionTypeVersion: SubmissionFields, isDynamic: Boolean)

        /**
         * This method used for saving created submission
         */
        fun saveSubmission(mIsSubmitted: Boolean)

        /**
         * This method used to get data for save submission
         */
        fun getSaveSubmissionData() //used to get data for save submission
        fun getContractTypes()
        fun getInstitutesTypes()
        /**
         * Brand may be null; the presenter has to handle having none.
         */
        fun injectBrand(brand: BrandItem?)

        /**
         * This method used to copy submission
         */
        fun copySubmission(submissionId: String)

        /**
         * Takes an attachment ID, the value AttachmentDeleteClickListener reads from
         * Attachments.attachmentId.
         */
        fun deleteAttachment(fileId: Int)
    }
}
