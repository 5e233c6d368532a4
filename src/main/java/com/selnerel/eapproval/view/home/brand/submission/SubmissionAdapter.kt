/*
 * Binds a brand's submission items to rows showing name, status, company and creation day, and
 * reports a tapped row through BrandItemListener. The adapter stores the list it is given, so the
 * caller changes that list and then notifies the adapter. Creation dates arrive as UTC strings in
 * the server format and are shown in local time.
 */
package com.selnerel.eapproval.view.home.brand.submission

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.selnerel.eapproval.R
import com.selnerel.eapproval.customview.AppTextView
import com.selnerel.eapproval.util.TimeUtils

import io.swagger.client.model.BrandApprovalItem
import io.swagger.client.model.BrandItem

/**
 * Rows of a brand's submission list; a tap hands the row to the listener.
 */
class SubmissionAdapter(
    private val context: Context,
    private val submissions: ArrayList<BrandApprovalItem>,
    private val listener: BrandItemListener,
    private val activity: Activity,
    private val brand: BrandItem
) : RecyclerView.Adapter<SubmissionAdapter.SubmissionHolder>() {

    interface BrandItemListener {
        fun onBrandSelected(brand: BrandApprovalItem)
    }

    inner class SubmissionHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvName: AppTextView = itemView.findViewById(R.id.item_submission_tv_name)
        val tvStatus: AppTextView = itemView.findViewById(R.id.item_submission_tv_status)
        val tvCompany: AppTextView = itemView.findViewById(R.id.item_submission_tv_company)
        val tvDate: AppTextView = itemView.findViewById(R.id.item_submission_tv_date)

        init {
            // adapterPosition is read at tap time, so the item matches the row's current place in
            // the list.
            itemView.setOnClickListener { listener.onBrandSelected(submissions[adapterPosition]) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SubmissionHolder(
        LayoutInflater.from(context).inflate(R.layout.item_submission, parent, false)
    )

    override fun getItemCount() = submissions.size

    override fun onBindViewHolder(holder: SubmissionHolder, position: Int) {
        val item = submissions[position]
        holder.tvName.text = item.submissionName
        holder.tvStatus.text = item.statusName
        holder.tvCompany.text = item.companyName
        // Local day/month/year. For example, 23:30 UTC on a month's last day shows as the 1st of
        // the next month on a device one hour ahead of UTC. A null, empty or unparsable date gives
        // an empty cell.
        holder.tvDate.text =
            TimeUtils().convertUtcToLocal(item.createdDate, "dd/MM/yyyy", TimeUtils.SERVER_FORMAT)
    }
}
