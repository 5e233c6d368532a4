/*
 * Loads a brand's approval submissions one page at a time, along with their status counts and
 * filter options, through BrandApi and hands the results to the view. The filter methods and
 * getSubmission share one mutable ApprovallistRequest: the filter methods fill its user, company,
 * status, stage and section lists, and getSubmission stamps the brand, paging and sort fields on
 * it before each call. The page counter decides whether a list reply replaces or extends mBrand.
 * injectBrand must run before any fetch, and createRequest and getFilterParam need mFilter to be
 * set by getSubmissionFilters or injectUpdatedFilter first.
 */
package com.selnerel.eapproval.view.home.brand.submission

import android.content.Context

import com.android.volley.Response
import com.selnerel.eapproval.view.ApiBasePresenter

import io.swagger.client.BaseModel
import io.swagger.client.api.BrandApi
import io.swagger.client.model.ApprovallistRequest
import io.swagger.client.model.BrandApproval
import io.swagger.client.model.BrandApprovalItem
import io.swagger.client.model.BrandItem
import io.swagger.client.model.CountRequest
import io.swagger.client.model.Filter
import io.swagger.client.model.FilterData
import io.swagger.client.model.SubmissionCount

/**
 * The presenter itself is passed as both the success and the error listener for list requests, and
 * as the error listener for the count and filter requests.
 */
class SubmissionPresenter(mContext: Context,
                               val mView: SubmissionContract.BrandDetailContractView) :
        ApiBasePresenter(mContext, mView),
        Response.Listener<BaseModel<BrandApproval>>, SubmissionContract.BrandDetailContractPresenter {

    /**
     * getSubmission returns this same instance every time, so anyone holding it sees rows that
     * later replies add or clear.
     */
    private var mBrand: ArrayList<BrandApprovalItem>
    private lateinit var mBrandItem: BrandItem
    private var submissionRequest: ApprovallistRequest
    private var mFilter: Filter? = null

    /**
     * This is the 1-based page to request next. The init block sets it to 1, the reset paths set
     * it back to 1, and onLoadMore increments it.
     */
    private var page: Int = 0

    override fun injectBrand(brandItem: BrandItem) {
        this.mBrandItem = brandItem
    }

    init {
        page = 1
        mBrand = ArrayList()
        submissionRequest = ApprovallistRequest()
    }

    /**
     * A reply for page 1 replaces the rows, and a reply for any later page appends to them. For
     * example, a 200 reply with 20 rows on page 3 grows a 40-row list to 60.
     */
    override fun onResponse(response: BaseModel<BrandApproval>?) {
        // Closed before the null check, so a reply without a payload leaves no dialog open.
        mView.closeProgressDialog();
        if (response?.response?.data == null) {
            mView.showMessage(messageOf(response))
            return
        }

        // The old rows are cleared before the status is checked, so a non-200 reply on page 1
        // leaves the list empty.
        if (page == 1) {
            mBrand.clear()
        }
        if (response.status != 200) {
            mView.showMessage(messageOf(response))
        } else {
            mBrand.addAll(response.response?.data!!)
            mView.updateList()
        }
        if (page == 1) {
            mView.animateList()
        }
    }

    /**
     * When offline, the view is only refreshed with the rows already held. When callAPI is false,
     * the rows are returned without a request.
     */
    override fun getSubmission(callAPI: Boolean): ArrayList<BrandApprovalItem> {
        if (!isInternetConnectionAvailable()) {
            mView.updateList();
        } else {
            if (callAPI) {
                // The blocking dialog appears only for an empty list, so load-more fetches keep
                // the current rows visible.
                if (mBrand.isEmpty()) {
                    mView.showProgressDialog()
                }

                submissionRequest.brandId = mBrandItem.brandId.toLong()
                submissionRequest.sortBy = ""
                submissionRequest.isSortDesc = true
                // Page 3 with a pageSize of 20 sends currentPage 3, and the result arrives
                // asynchronously in onResponse.
                submissionRequest.currentPage = page.toLong()
                submissionRequest.isArchive = false;
                submissionRequest.pageSize = 20
                BrandApi().approvallist(getToken(), submissionRequest,
                        this, this)
            }
        }
        return mBrand;
    }

    /**
     * Rebuilds the request lists from the new filter and resets paging, but sends no request
     * itself.
     */
    override fun injectUpdatedFilter(filter: Filter) {
        this.page = 1
        this.mFilter = filter;
        createRequest()
    }

    /**
     * Each request list holds the ids of the selected items. A null filter list gives an empty
     * request list.
     */
    private fun createRequest() {
        var userIds: ArrayList<Int> = ArrayList()
        if (mFilter!!.users != null) {
            for (item in mFilter!!.users!!) {
                if (item.selected) {
                    userIds.add(item.id)
                }
            }
        }
        submissionRequest.createdUserId = userIds
        var companyIds: ArrayList<Int> = ArrayList()
        if (mFilter!!.company != null) {
            for (item in mFilter!!.company!!) {
                if (item.selected) {
                    companyIds.add(item.id)
                }
            }
        }
        // No company selected: request all companies
        if (companyIds.isEmpty()) {
            // For example, companies with ids 4 and 7 where neither is selected produce [4, 7].
            if (mFilter!!.company != null) {
                for (item in mFilter!!.company!!) {
                    companyIds.add(item.id)
                }
            }
        }
        submissionRequest.companies = companyIds

        var status: ArrayList<String> = ArrayList()
        submissionRequest.statusList?.clear()
        if (mFilter!!.status != null) {
            for (items in mFilter!!.status!!) {
                if (items.selected) {
                    status.add(items.id)
                }
            }
        }
        submissionRequest.statusList = status

        var stage: ArrayList<Int> = ArrayList()
        submissionRequest.stageStatus?.clear()
        var section: ArrayList<Int> = ArrayList()
        submissionRequest.sections?.clear()
        // Section selections are read even when their stage is not selected, so a section can be
        // sent without its stage.
        if (mFilter!!.stages != null) {
            for (items in mFilter!!.stages!!) {
                if (items.selected) {
                    stage.add(items.stageId)
                }
                if (items.sections != null) {
                    for (item in items.sections!!) {
                        if (item.selected) {
                            section.add(item.id)
                        }
                    }
                }
            }
        }
        submissionRequest.sections = section
        submissionRequest.stageStatus = stage
    }

    /**
     * This swaps in the caller's request object, dropping the lists built by createRequest. Brand,
     * page and sort fields are stamped over it on the next getSubmission.
     */
    override fun pushFilterParam(approvalListRequest: ApprovallistRequest) {
        this.page = 1
        this.submissionRequest = approvalListRequest
    }

    /**
     * Throws NullPointerException if no filter has been loaded or injected yet.
     */
    override fun getFilterParam(): Filter {
        return this.mFilter!!
    }

    /**
     * The list and count callbacks both close the progress dialog, whichever finishes first.
     */
    override fun refreshList() {
        page = 1
        getSubmission(true)
        getSubmissionCount()
    }

    override fun getRequestParam(): ApprovallistRequest {
        return submissionRequest
    }

    /**
     * Does nothing offline. The callback closes any dialog opened by getSubmission, then shows the
     * counts or the server message.
     */
    override fun getSubmissionCount() {
        if (isInternetConnectionAvailable()) {
            var request: CountRequest = CountRequest()
            request.brandId = mBrandItem.brandId
            BrandApi().submissionStatusCount(getToken(), request,
                    object : Response.Listener<BaseModel<SubmissionCount>> {
                        override fun onResponse(response: BaseModel<SubmissionCount>) {
                            mView.closeProgressDialog()
                            if (response.status != 200) {
                                mView.showMessage(messageOf(response))
                            } else {
                                mView.displayCounts(response.response)
                            }
                        }
                    }, this)
        }
    }

    override fun getSubmissionFilters() {
        if (isInternetConnectionAvailable()) {
            var request: CountRequest = CountRequest()
            request.brandId = mBrandItem.brandId
            BrandApi().filters(getToken(), request,
                    object : Response.Listener<BaseModel<FilterData>> {
                        override fun onResponse(response: BaseModel<FilterData>) {
                            mView.closeProgressDialog()
                            if (response.status != 200) {
                                mView.showMessage(messageOf(response))
                            } else {
                                // The loaded filter starts with every company id in the request,
                                // which matches createRequest's rule for no selected company.
                                mFilter = response.response.data
                                var companyList = ArrayList<Int>()
                                if (mFilter!!.company != null) {
                                    for (company in mFilter!!.company!!) {
                                        companyList.add(company.id)
                                    }
                                }
                                submissionRequest.companies = companyList;

                                // The page is not reset here, so this fetch uses whatever page is
                                // current.
                                getSubmission(true)
                            }
                        }
                    }, this@SubmissionPresenter)
        }
    }

    /**
     * Advances the page before fetching, so the reply is appended rather than replacing the list.
     */
    override fun onLoadMore() {
        if (page > 0) {
            page++
            getSubmission(true)
        } else {
            mView.updateList();
        }
    }
}
