/*
 * Declares both sides of the submission list screen. The view redraws, animates and shows counts;
 * the presenter holds the brand, the request and the filter, loads pages and refreshes.
 */
package com.selnerel.eapproval.view.home.brand.submission

import com.selnerel.eapproval.customview.AppRecyclerView
import com.selnerel.eapproval.view.BaseViews

import io.swagger.client.model.ApprovallistRequest
import io.swagger.client.model.BrandApprovalItem
import io.swagger.client.model.BrandItem
import io.swagger.client.model.Filter
import io.swagger.client.model.SubmissionCount

/**
 * MVP contract of a brand's submission list.
 */
interface SubmissionContract {
    interface BrandDetailContractView : BaseViews {
        fun updateList()
        fun animateList()
        fun displayCounts(submissionCount: SubmissionCount?)
    }

    /**
     * As an OnLoadMoreListener, the presenter itself can be set on an AppRecyclerView to load the
     * next page.
     */
    interface BrandDetailContractPresenter : AppRecyclerView.OnLoadMoreListener {
        fun injectBrand(brandItem: BrandItem)
        fun getSubmission(callAPI: Boolean): ArrayList<BrandApprovalItem>
        fun injectUpdatedFilter(filter: Filter)
        fun pushFilterParam(approvalListRequest: ApprovallistRequest)
        fun getFilterParam(): Filter
        fun getRequestParam(): ApprovallistRequest
        fun refreshList()
        fun getSubmissionCount()
        fun getSubmissionFilters()
    }
}
