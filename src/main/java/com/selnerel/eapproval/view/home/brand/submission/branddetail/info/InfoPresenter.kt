/*
 * Drives the submission info screen by sending BrandApi requests tagged with the stored submission
 * id and reporting the results to the view. Each action checks connectivity, shows progress,
 * builds a request, and passes a one-off listener plus this presenter to the API call. On status
 * 200, the action reloads the detail through submissionDetail, whose reply lands in onResponse.
 * There the notification count is saved and the detail displayed, or else a message is shown and
 * the screen closed. Approval and status-change successes also broadcast a refresh intent before
 * reloading.
 */
package com.selnerel.eapproval.view.home.brand.submission.branddetail.info

import android.content.Context
import android.content.Intent

import com.android.volley.Response
import com.selnerel.eapproval.view.ApiBasePresenter

import io.swagger.client.BaseModel
import io.swagger.client.api.BrandApi
import io.swagger.client.model.AuthToken
import io.swagger.client.model.ReminderRequest
import io.swagger.client.model.SubmissionDetail
import io.swagger.client.model.SubmissionRequest

/**
Presenter for the submission info screen
 */
class InfoPresenter(mContext: Context, private val mInfoView: InfoContract.InfoContractView) :
    ApiBasePresenter(
        mContext,
        mInfoView
    ), InfoContract.InfoContractPresenter, Response.Listener<BaseModel<SubmissionDetail>> {

    /**
     * Starts at 0, so requests made before injectSubmissionId carry id 0. Injecting null makes
     * submissionId() throw.
     */
    private var mSubmissionId: Int? = 0

    /**
     * this function stores the submission id used by the api calls
     */
    override fun injectSubmissionId(submissionId: Int?) {
        mSubmissionId = submissionId
    }

    /**
     * this function will return specific brand's submission id
     */
    override fun submissionId(): Int {
        return mSubmissionId!!
    }

    override fun submissionDetail() {
        // When offline, nothing is sent and the view is not told.
        if (isInternetConnectionAvailable()) {
            val request = SubmissionRequest()
            request.submissionId = mSubmissionId
            val brandApi = BrandApi()
            // This presenter is passed for both listener slots, and the detail reply is handled by
            // onResponse below.
            brandApi.submissionDetail(getToken(), request, this, this)
        }
    }

    override fun submitApproval() {
        if (isInternetConnectionAvailable()) {
            mInfoView.showProgressDialog()
            val request = SubmissionRequest()

            request.submissionId = mSubmissionId
            val brandApi = BrandApi()
            brandApi.submitApprovalStatus(
                getToken(),
                request,
                object :
                    Response.Listener<BaseModel<AuthToken>> {
                    override fun onResponse(model: BaseModel<AuthToken>?) {
                        mInfoView.closeProgressDialog()
                        // The message, where the reply has one, is shown for every status, not
                        // only success.
                        model?.message?.let { mInfoView.showMessage(it) }
                        if (model?.status == 200) {
                            // Receivers registered for this action get SCREEN_REFRESH true, and
                            // the broadcast is sent before the local reload.
                            val intent = Intent("com.selnerel.eapproval.UPDATE_BROADCAST")
                            intent.putExtra("SCREEN_REFRESH", true)
                            context.sendBroadcast(intent)

                            submissionDetail()
                        }
                    }

                }, this
            )

        }
    }

    override fun setReminder(reminderDateTime: String?, status: Int, brandId: Int) {
        if (isInternetConnectionAvailable()) {
            mInfoView.showProgressDialog()
            val request = ReminderRequest()

            request.submissionId = mSubmissionId
            request.status = status
            request.brandId = brandId
            // A null reminderDateTime is passed through to the request unchanged.
            request.reminderDate = reminderDateTime
            val brandApi = BrandApi()
            brandApi.setSubmissionReminderStatus(
                getToken(),
                request,
                object :
                    Response.Listener<BaseModel<AuthToken>> {
                    override fun onResponse(model: BaseModel<AuthToken>?) {
                        mInfoView.closeProgressDialog()
                        model?.message?.let { mInfoView.showMessage(it) }
                        if (model?.status == 200) {
                            submissionDetail()
                        }
                    }

                }, this
            )

        }
    }

    override fun sendEmail(status: Int, brandId: Int?) {
        if (isInternetConnectionAvailable()) {
            mInfoView.showProgressDialog()
            val request = ReminderRequest()

            request.submissionId = mSubmissionId
            request.status = status
            // Uses the same request type as setReminder but leaves reminderDate unset, and brandId
            // may be null.
            request.brandId = brandId
            val brandApi = BrandApi()
            brandApi.setSubmissionReminderLicenseeStatus(
                getToken(),
                request,
                object :
                    Response.Listener<BaseModel<AuthToken>> {
                    override fun onResponse(model: BaseModel<AuthToken>?) {
                        mInfoView.closeProgressDialog()
                        model?.message?.let { mInfoView.showMessage(it) }
                        if (model?.status == 200) {
                            submissionDetail()
                        }
                    }

                }, this
            )

        }
    }

    override fun submissionChangeStatus(statusType: Any?) {
        if (isInternetConnectionAvailable()) {
            mInfoView.showProgressDialog()
            val request = SubmissionRequest()
            request.submissionId = mSubmissionId
            // statusType must be an Int. Null or any other type throws a cast exception here,
            // after the progress dialog is already shown.
            request.statusType = statusType as Int
            val brandApi = BrandApi()
            brandApi.submissionApprovalStatus(
                getToken(),
                request,
                object :
                    Response.Listener<BaseModel<AuthToken>> {
                    override fun onResponse(model: BaseModel<AuthToken>?) {
                        mInfoView.closeProgressDialog()
                        model?.message?.let { mInfoView.showMessage(it) }
                        if (model?.status == 200) {
                            // Same refresh broadcast as submitApproval, sent only when the status
                            // is 200.
                            val intent = Intent("com.selnerel.eapproval.UPDATE_BROADCAST")
                            intent.putExtra("SCREEN_REFRESH", true)
                            context.sendBroadcast(intent)

                            submissionDetail()
                        }
                    }

                }, this
            )

        }
    }

    /**
     * this function event updated in [mInfoView] when api call will give response
     */
    override fun onResponse(response: BaseModel<SubmissionDetail>?) {
        // submissionDetail opens no progress dialog, so this only closes one left open elsewhere.
        mInfoView.closeProgressDialog()

        // A null response fails this check and falls into the branch that closes the screen.
        if (response != null && response.status == 200) {
            // The count from the reply is saved under NOTIFICATION_COUNT before the detail is
            // shown.
            getSharedPreferences().setInt(
                "NOTIFICATION_COUNT",
                response.response.notificationCount
            )

            mInfoView.displayInfo(response.response)
        } else {
            // Any status other than 200 closes the screen, with the server's message or a general
            // one.
            mInfoView.showMessage(messageOf(response))
            mInfoView.closeScreen()
        }
    }
}
