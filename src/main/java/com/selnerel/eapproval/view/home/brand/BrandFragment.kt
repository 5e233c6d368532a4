/*
 * Lists the signed-in user's brands. initViews sets the title, wires the list and a back-stack
 * listener, then fetches brands with the stored token; a successful reply replaces the list and
 * redraws it. Tapping a row stacks that brand's submission fragment in a child container, and the
 * list stays hidden while any child entry exists. Back goes to that child first and then pops it.
 */
package com.selnerel.eapproval.view.home.brand

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.selnerel.eapproval.R
import com.selnerel.eapproval.customview.AppRecyclerView
import com.selnerel.eapproval.customview.AppTextView
import com.selnerel.eapproval.view.ApiBasePresenter
import com.selnerel.eapproval.view.BaseFragment
import com.selnerel.eapproval.view.home.brand.submission.SubmissionFragment

import io.swagger.client.api.BrandApi
import io.swagger.client.model.BrandItem

/**
 * "Select a brand": lists the user's brands; a brand's submissions open in this fragment's child
 * back stack.
 */
class BrandFragment : BaseFragment() {
    /**
     * The only data the adapter reads; the fetch callback fills it.
     */
    private val brands = ArrayList<BrandItem>()
    private lateinit var rvBrands: AppRecyclerView

    override fun initViews(rootView: View) {
        setScreenTitle(getString(R.string.select_a_brand), R.color.colorGrayTitle)
        rvBrands = rootView.findViewById(R.id.fragment_brand_rv_brands)
        rvBrands.layoutManager = LinearLayoutManager(context)
        rvBrands.adapter = BrandAdapter()
        // The list stays hidden while a brand's submissions are open over it.
        childFragmentManager.addOnBackStackChangedListener {
            rvBrands.visibility = if (childFragmentManager.backStackEntryCount > 0) View.INVISIBLE else View.VISIBLE
        }
        // Serves as both reply builder and error listener. It closes the progress dialog on
        // success, on refusal and on network failure.
        val presenter = ApiBasePresenter(requireContext(), this)
        showProgressDialog()
        BrandApi().brands(presenter.getToken(), presenter.reply<List<BrandItem>> {
            // Clearing first makes a repeated reply replace the rows instead of appending to them.
            brands.clear()
            brands.addAll(it)
            rvBrands.adapter?.notifyDataSetChanged()
        }, presenter)
    }

    private fun openBrand(brand: BrandItem) {
        // add keeps the brand list's views underneath, where the visibility listener hides them.
        // addToBackStack(null) is what lets back and that listener see the submission screen.
        childFragmentManager.beginTransaction()
            .add(R.id.fragment_brand_container, SubmissionFragment.getInstance(brand, true))
            .addToBackStack(null)
            .commit()
    }

    override fun onBackPressed(): Boolean {
        // With no child in the container, false lets the activity handle back.
        val child = childFragmentManager.findFragmentById(R.id.fragment_brand_container) as? BaseFragment
            ?: return false
        // The child's result is not checked: after it runs, the child entry is popped and back
        // counts as handled.
        child.onBackPressed()
        childFragmentManager.popBackStack()
        return true
    }

    override fun getLayoutResourceId() = R.layout.fragment_brand

    private inner class BrandAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_brand, parent, false)
        ) {}

        override fun getItemCount() = brands.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder.itemView.findViewById<AppTextView>(R.id.item_brand_tv_name).text = brands[position].name
            // The click reads brands at the position captured when the row was bound.
            holder.itemView.setOnClickListener { openBrand(brands[position]) }
        }
    }
}
