/*
 * Pairs a view that either shows a loaded submission detail or closes itself with a presenter that
 * holds one submission id and issues requests about it.
 */
package com.selnerel.eapproval.view.home.brand.submission.branddetail.info

import com.selnerel.eapproval.view.BaseViews

import io.swagger.client.model.SubmissionDetail

/**
MVP contract for the submission info screen
 */
interface InfoContract {
    interface InfoContractView : BaseViews {
        fun displayInfo(submissionDetail: SubmissionDetail)
        fun closeScreen()
    }

    interface InfoContractPresenter {
        /**
         * The stored id is sent with every request, so it should be injected first.
         */
        fun injectSubmissionId(submissionId: Int?)
        fun submissionId(): Int
        fun submissionDetail()
        fun submitApproval()
        fun setReminder(reminderDateTime: String?, status: Int, brandId: Int)
        fun sendEmail(status: Int, brandId: Int?)
        fun submissionChangeStatus(statusType: Any?)
    }
}
