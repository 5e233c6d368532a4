/*
 * Shows one brand's submissions as a paged, pull-to-refresh list under a header of per-status
 * counts, with a presenter that loads data and calls back into this view. initViews binds the
 * views, registers an update broadcast receiver, builds the presenter from the "BRAND" argument,
 * wraps the presenter's list in the adapter and requests counts and filters. The receiver is
 * unregistered in onDestroyView. Filter settings leave as extras to a TaskActivity and come back
 * through onActivityResult, where they go into the presenter before a reload. onResume puts a
 * white title and dark theme on the toolbar, and resetTheme restores the gray one on back press
 * and on destroy.
 */
package com.selnerel.eapproval.view.home.brand.submission

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.view.ViewAnimationUtils
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.crashlytics.android.Crashlytics
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.gson.Gson
import com.selnerel.eapproval.R
import com.selnerel.eapproval.broadcast.UpdateReceiver
import com.selnerel.eapproval.customview.AppRecyclerView
import com.selnerel.eapproval.customview.AppTextView
import com.selnerel.eapproval.util.SharedPreferenceManager
import com.selnerel.eapproval.view.BaseFragment
import com.selnerel.eapproval.view.TaskActivity
import com.selnerel.eapproval.view.home.brand.AnimationItem
import com.selnerel.eapproval.view.home.brand.submission.branddetail.LicenceActivity
import com.selnerel.eapproval.view.home.brand.submission.createedit.CreateEditSubmissionActivity
import com.selnerel.eapproval.view.home.brand.submission.filter.FilterFragment

import io.swagger.client.model.ApprovallistRequest
import io.swagger.client.model.BrandApprovalItem
import io.swagger.client.model.BrandItem
import io.swagger.client.model.Filter
import io.swagger.client.model.SubmissionCount
import io.swagger.client.model.User

import kotlin.math.hypot

/**
 * Acts as the view for the presenter, which calls updateList, displayCounts and animateList. It
 * also handles adapter row taps, toolbar and button clicks, swipe refresh and update broadcasts.
 */
class SubmissionFragment : BaseFragment(), SubmissionAdapter.BrandItemListener, View.OnClickListener,
    SubmissionContract.BrandDetailContractView, SwipeRefreshLayout.OnRefreshListener,
    UpdateReceiver.UpdateListener {
    private lateinit var rvSubmission: AppRecyclerView
    private lateinit var nestedScrollView: NestedScrollView
    private lateinit var mBrandAdapter: SubmissionAdapter
    private lateinit var mPresenter: SubmissionContract.BrandDetailContractPresenter
    private lateinit var llEmpty: LinearLayout
    private lateinit var brandItem: BrandItem
    private lateinit var tvTotalCount: AppTextView
    private lateinit var tvAwaitingApproval: AppTextView
    private lateinit var tvApproved: AppTextView
    private lateinit var tvRejected: AppTextView
    private lateinit var tvCancelled: AppTextView
    private lateinit var tvOnHold: AppTextView
    private lateinit var tvAwaiting: AppTextView
    private lateinit var ltHeaderView: LinearLayout
    private lateinit var ivExpandAction: ImageView
    /**
     * Starts true because the header is shown at first; only the expand-action branch of onClick
     * flips it, together with the header's visibility and the arrow icon.
     */
    private var isAppBarVisible = true


    /**
     * Covers the screen only while the circular reveal runs; it is made VISIBLE just before the
     * animation starts and INVISIBLE again when it ends.
     */
    private lateinit var llMorphAnimationContainer: LinearLayout //LL of CREATE Submissions MORPH

    private lateinit var srlRefresh: SwipeRefreshLayout
    private lateinit var updateReceiver: UpdateReceiver
    /**
     * Assigns every lateinit field, including the row layouts declared further down, so no other
     * method may run before it. mToolbar and the host activity are dereferenced with !!, so both
     * must exist at this point.
     */
    override fun initViews(rootView: View) {
        llMorphAnimationContainer =
            rootView.findViewById(R.id.fragment_brand_ll_morph_animation_container)
        llAwaitingApprovalSubmissions =
            rootView.findViewById(R.id.fragment_brand_detail_ll_root_awaiting_approval_submissions)
        llApprovedSubmissions =
            rootView.findViewById(R.id.fragment_brand_detail_ll_approved)
        llRejectedSubmissions =
            rootView.findViewById(R.id.fragment_brand_detail_ll_rejected_submissions)
        llCancelledSubmissions =
            rootView.findViewById(R.id.fragment_brand_detail_ll_cancelled_submissions)
        llOnHoldSubmissions =
            rootView.findViewById(R.id.fragment_brand_detail_ll_nn_hold)
        llAwaitingSubmissions =
            rootView.findViewById(R.id.fragment_brand_detail_ll_root_awaiting_submissions)
        // This registration is matched by unregisterReceiver in onDestroyView; the filter matches
        // only this one action string.
        updateReceiver = UpdateReceiver(this)
        context!!.registerReceiver(
            updateReceiver, IntentFilter(
                "com.selnerel.eapproval.UPDATE_BROADCAST"
            )
        )
        tvTotalCount = rootView.findViewById(R.id.fragment_brand_detail_tv_total_count)
        srlRefresh = rootView.findViewById(R.id.fragment_brand_detail_refresh_layout)
        srlRefresh.setOnRefreshListener(this)
        llEmpty = rootView.findViewById(R.id.fragment_brand_ll_empty_message)
        tvAwaitingApproval =
            rootView.findViewById(R.id.fragment_brand_detail_tv_awaiting_approval_submissions)
        tvApproved = rootView.findViewById(R.id.fragment_brand_detail_tv_approved)
        tvRejected = rootView.findViewById(R.id.fragment_brand_detail_tv_rejected_submissions)
        tvCancelled = rootView.findViewById(R.id.fragment_brand_detail_tv_cancelled_submissions)
        tvOnHold = rootView.findViewById(R.id.fragment_brand_detail_tv_on_hold)
        tvAwaiting = rootView.findViewById(R.id.fragment_brand_detail_tv_awaiting_submissions)
        nestedScrollView = rootView.findViewById(R.id.fragment_brand_detail_n_scroll)
        ltHeaderView = rootView.findViewById(R.id.fragment_brand_detail_lt_header)
        // The left-action icon opens the filter screen through onClick, and only when the network
        // flag is set.
        mToolbar!!.findViewById<ImageView>(R.id.toolbar_iv_left_action).visibility =
            View.VISIBLE
        mToolbar!!.findViewById<ImageView>(R.id.toolbar_iv_left_action).setOnClickListener(this)
        ivExpandAction = mToolbar!!.findViewById(R.id.toolbar_iv_expand_action)
        ivExpandAction.visibility =
            View.VISIBLE

        ivExpandAction.setOnClickListener(this)
        mToolbar!!.findViewById<AppTextView>(R.id.toolbar_tv_screen_title)
            .setTextColor(ContextCompat.getColor(getFragmentBaseActivity()!!, R.color.colorWhite))

        mPresenter = SubmissionPresenter(getFragmentBaseActivity()!!, this)
        // A missing or null "BRAND" argument makes this cast throw, because the target type is
        // non-null.
        brandItem = arguments?.getSerializable("BRAND") as BrandItem
        mPresenter.injectBrand(brandItem)

        rvSubmission = rootView.findViewById(R.id.fragment_brand_rv_brand_list)
        rvSubmission.layoutManager = LinearLayoutManager(getFragmentBaseActivity()!!)
        // The presenter handles load-more; updateList clears the loading flag again once a page
        // has been applied.
        rvSubmission.setLoadMoreListener(mPresenter)
        // The adapter gets the list returned by getSubmission(false), and this fragment never
        // gives it another list. Later loads reach the screen only through notifyDataSetChanged in
        // updateList and runLayoutAnimation.
        mBrandAdapter = SubmissionAdapter(
            getFragmentBaseActivity()!!,
            mPresenter.getSubmission(false),
            this,
            getFragmentBaseActivity()!!,
            brandItem
        )
        rvSubmission.adapter = mBrandAdapter
        mPresenter.getSubmissionCount()
        mPresenter.getSubmissionFilters()

        val gson = Gson()
        val prefs = SharedPreferenceManager.getInstance(getFragmentBaseActivity()!!)
        val json = prefs.getString("KEY_USER", "")
        val user = gson.fromJson(json, User::class.java)
        // Only roles 3 and 4 may create submissions
        if (user.role == 3 || user.role == 4) {
            rootView.findViewById<FloatingActionButton>(R.id.fragment_brand_fb_create_submission).visibility =
                View.VISIBLE
            rootView.findViewById<FloatingActionButton>(R.id.fragment_brand_fb_create_submission)
                .setOnClickListener(this)
        }
    }

    /**
     * Reveals the overlay from the tapped button outward. The start radius is 0 and the end radius
     * is the container's diagonal. For example, a 1080×1920 container gives about 2203 pixels,
     * enough to cover it from any point on its edge.
     */
    private fun applyMorphAnimationToScreen(clickBtn: View) {
        val location = IntArray(2)
        clickBtn.getLocationOnScreen(location)
        val anim = ViewAnimationUtils.createCircularReveal(
            llMorphAnimationContainer,
            clickBtn.right,
            location[1],
            0f,
            hypot(
                (llMorphAnimationContainer.width).toDouble(),
                (llMorphAnimationContainer.height).toDouble()
            )
                .toFloat()
        )
        anim.interpolator = AccelerateDecelerateInterpolator()
        anim.addListener(object : AnimatorListenerAdapter() {
            // The create screen is opened first and the overlay is hidden after that, so the
            // overlay does not still cover the list when the user comes back.
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                moveToCreateSubmissionScreen()
                llMorphAnimationContainer.visibility = View.INVISIBLE
            }

        })
        // DURATION is 800, so the reveal lasts 800 ms before the create screen opens.
        anim.duration = DURATION.toLong()
        llMorphAnimationContainer.visibility = View.VISIBLE
        anim.start()
    }

    private fun moveToCreateSubmissionScreen() {
        CreateEditSubmissionActivity().launchActivity(
            getFragmentBaseActivity()!!,
            brandItem,
            false
        )
    }

    companion object {
        const val DURATION = 800
        /**
         * Packs the two argument keys this fragment reads later: "BRAND" in initViews and
         * "BACK_BUTTON" in onResume.
         */
        fun getInstance(
            brand: BrandItem,
            isBackButtonEnable: Boolean
        ): SubmissionFragment {
            val fragment = SubmissionFragment()
            val bundle = Bundle()
            bundle.putSerializable("BRAND", brand)
            bundle.putBoolean("BACK_BUTTON", isBackButtonEnable)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Does nothing while the fragment has no activity. Otherwise it sets the slide-from-bottom
     * controller, notifies the adapter and schedules the animation, so the rows animate in on the
     * next layout pass. Only the AnimationItem's resource id is used.
     */
    private fun runLayoutAnimation() {
        activity?.let {
            val controller = AnimationUtils.loadLayoutAnimation(
                it,
                AnimationItem("Slide from bottom", R.anim.layout_animation_from_bottom).resourceId
            )
            rvSubmission.layoutAnimation = controller
            mBrandAdapter.notifyDataSetChanged()
            rvSubmission.scheduleLayoutAnimation()
        }
    }

    override fun animateList() {
        runLayoutAnimation()
    }

    /**
     * An update broadcast triggers the same reload as a swipe refresh.
     */
    override fun onRefreshBroadcast() {
        mPresenter.refreshList()
    }

    /**
     * Unregisters before the base class tears down, which keeps each registration from initViews
     * paired with exactly one removal.
     */
    override fun onDestroyView() {
        context!!.unregisterReceiver(updateReceiver)
        super.onDestroyView()
    }

    /**
     * Replaces the presenter's request with a fresh ApprovallistRequest, unlike onActivityResult,
     * which keeps the returned one. It then applies the new filter and reloads without showing a
     * progress dialog.
     */
    override fun onUpdateListener(filter: Filter) {
        mPresenter.pushFilterParam(ApprovallistRequest())
        mPresenter.injectUpdatedFilter(filter)
        mPresenter.getSubmission(true)
    }

    /**
     * Neither requestCode nor resultCode is checked; the extras alone decide. If data is null or
     * either extra is missing, a cast throws, the exception is logged, and no reload happens.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            val request =
                data?.extras?.getSerializable("SUBMISSION_REQUEST") as ApprovallistRequest
            val filter = data.extras?.getSerializable("SUBMISSION_FILTER") as Filter
            mPresenter.pushFilterParam(request)
            mPresenter.injectUpdatedFilter(filter)
            showProgressDialog()
            mPresenter.getSubmission(true)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * A null count object throws at the first !!. Each value goes through toInt, so a count such
     * as 12.0 is shown as "12".
     */
    override fun displayCounts(submissionCount: SubmissionCount?) {
        tvTotalCount.text = submissionCount!!.total.toInt().toString()
        tvAwaitingApproval.text = submissionCount.awaitingApproval.toInt().toString()
        tvApproved.text = submissionCount.approved.toInt().toString()
        tvRejected.text = submissionCount.rejected.toInt().toString()
        tvCancelled.text = submissionCount.cancelled.toInt().toString()
        tvOnHold.text = submissionCount.onHold.toInt().toString()
        tvAwaiting.text = submissionCount.awaiting.toInt().toString()
        // The animations run only while the fragment is attached, because loadAnimation needs a
        // context. Each row loads its own Animation instance.
        if (activity != null) {
            llAwaitingApprovalSubmissions.startAnimation(
                AnimationUtils.loadAnimation(
                    activity,
                    R.anim.alpha_slid_right_left
                )
            )
            llApprovedSubmissions.startAnimation(
                AnimationUtils.loadAnimation(
                    activity,
                    R.anim.alpha_slid_right_left
                )
            )
            llRejectedSubmissions.startAnimation(
                AnimationUtils.loadAnimation(
                    activity,
                    R.anim.alpha_slid_right_left
                )
            )
            llCancelledSubmissions.startAnimation(
                AnimationUtils.loadAnimation(
                    activity,
                    R.anim.alpha_slid_right_left
                )
            )
            llOnHoldSubmissions.startAnimation(
                AnimationUtils.loadAnimation(
                    activity,
                    R.anim.alpha_slid_right_left
                )
            )
            llAwaitingSubmissions.startAnimation(
                AnimationUtils.loadAnimation(
                    activity,
                    R.anim.alpha_slid_right_left
                )
            )
        }
    }

    /**
     * Declared here but assigned in initViews, like the other lateinit views.
     */
    private lateinit var llAwaitingApprovalSubmissions: LinearLayout
    private lateinit var llApprovedSubmissions: LinearLayout
    private lateinit var llRejectedSubmissions: LinearLayout
    private lateinit var llCancelledSubmissions: LinearLayout
    private lateinit var llOnHoldSubmissions: LinearLayout
    private lateinit var llAwaitingSubmissions: LinearLayout

    /**
     * Swipe gesture; the spinner stays on until the presenter calls updateList.
     */
    override fun onRefresh() {
        mPresenter.refreshList()
    }

    /**
     * Stops the refresh spinner and the load-more state, then swaps between the list and the empty
     * message. With zero items the refresh layout is GONE, so it cannot be swiped until another
     * path reloads the list, such as a broadcast, a filter change or a new page.
     */
    override fun updateList() {
        srlRefresh.isRefreshing = false
        mBrandAdapter.notifyDataSetChanged()
        rvSubmission.setLoading(false)
        if (mBrandAdapter.itemCount > 0) {
            llEmpty.visibility = View.GONE
            srlRefresh.visibility = View.VISIBLE
        } else {
            llEmpty.visibility = View.VISIBLE
            srlRefresh.visibility = View.GONE
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.fragment_brand_fb_create_submission -> {
                applyMorphAnimationToScreen(view)
            }
            // toolbar_iv_left gets this listener in onResume, and only when "BACK_BUTTON" was
            // true.
            R.id.toolbar_iv_left -> {
                onBackPress()
            }
            R.id.toolbar_iv_expand_action -> {
                // Collapsing hides the header. Expanding first scrolls the list and the scroll
                // view back to the top, then shows the header again so it appears in view.
                if (isAppBarVisible) {
                    ivExpandAction.setImageDrawable(context?.getDrawable(R.drawable.ic_arrow_bottom_white))
                    ltHeaderView.visibility = View.GONE
                    isAppBarVisible = false
                } else {
                    ivExpandAction.setImageDrawable(context?.getDrawable(R.drawable.ic_arrow_up))
                    isAppBarVisible = true
                    rvSubmission.smoothScrollToPosition(0)
                    nestedScrollView.scrollTo(0, 0)
                    ltHeaderView.visibility = View.VISIBLE
                }
            }
            R.id.toolbar_iv_left_action -> {
                // The stored network flag defaults to false, so if the flag was never written the
                // filter screen is blocked and a snackbar is shown instead.
                if (SharedPreferenceManager.getInstance(activity!!).getBoolean(
                        "IS_NETWORK_CONNECTION_AVAILABLE",
                        false
                    )
                ) {
                    // The result returns with request code FILTER_VALUE and is handled in
                    // onActivityResult.
                    startActivityForResult(Intent(activity, TaskActivity::class.java).apply {
                        putExtra("SCREEN", FilterFragment.BAND_FILTER)
                        // The presenter's filter and request travel as extras and come back
                        // through onActivityResult.
                        putExtra("SUBMISSION_FILTER", mPresenter.getFilterParam())
                        putExtra("SUBMISSION_REQUEST", mPresenter.getRequestParam())
                    }, FilterFragment.FILTER_VALUE)
                } else {
                    showSnackBar(R.string.key_check_internet)
                }
            }
        }
    }

    /**
     * Pops the parent fragment's child back stack, so this fragment must be hosted inside a parent
     * fragment; otherwise the !! throws.
     */
    private fun onBackPress() {
        parentFragment!!.childFragmentManager.popBackStack()
    }

    /**
     * Restores the normal toolbar before the base class handles the back press.
     */
    override fun onBackPressed(): Boolean {
        resetTheme()
        return super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        setScreenTitle(getString(R.string.approvals), R.color.colorWhite)
        // Throws if the fragment has no arguments; instances made through getInstance always have
        // them.
        if (arguments?.getBoolean("BACK_BUTTON", false)!!) {
            mToolbar!!.findViewById<ImageView>(R.id.toolbar_iv_left).visibility =
                View.VISIBLE
            mToolbar!!.findViewById<ImageView>(R.id.toolbar_iv_left)
                .setOnClickListener(this)
        }
        // Reapplied on each resume, because resetTheme undoes the dark theme on back press and on
        // destroy.
        makePrimaryDarkTheme()
    }

    /**
     * Opens the licence screen for the tapped row, passing an empty string and the row's
     * submissionId.
     */
    override fun onBrandSelected(brand: BrandApprovalItem) {
        LicenceActivity.launchActivity(
            getFragmentBaseActivity()!!,
            "",
            brand.submissionId
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs resetTheme after the base onDestroy, so the shared toolbar goes back to normal even
        // if no back press came first.
        resetTheme()
    }

    /**
     * Reverses what onResume set up: the normal theme, the gray "select a brand" title and a
     * hidden back icon. The toolbar and host activity must still be reachable, since both are
     * dereferenced with !!.
     */
    private fun resetTheme() {
        makeNormalTheme()
        mToolbar!!.findViewById<AppTextView>(R.id.toolbar_tv_screen_title)
            .setTextColor(ContextCompat.getColor(getFragmentBaseActivity()!!, R.color.colorGrayTitle))
        setScreenTitle(getString(R.string.select_a_brand), R.color.colorGrayTitle)
        mToolbar!!.findViewById<ImageView>(R.id.toolbar_iv_left).visibility =
            View.GONE
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.fragment_brand_detail
    }
}
