package com.selnerel.eapproval.view.home.brand.submission.createedit

import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.crashlytics.android.Crashlytics
import com.selnerel.eapproval.R
import com.selnerel.eapproval.customview.AppTextView
import com.selnerel.eapproval.util.SharedPreferenceManager

import io.swagger.client.model.ContractType
import io.swagger.client.model.InstitutesType
import io.swagger.client.model.SubmissionType

/**
 * This class used to bind the ui with the data
 * @property mContext from CreateSubmission activity
 * @property submissionType loaded from api
 */
class CreateEditSubmissionOptionAdapter(
    private val mContext: Context,
    private val submissionType: List<SubmissionType>?,
    private val contract: MutableList<ContractType>?,
    private val institute: MutableList<InstitutesType>?
) :
    RecyclerView.Adapter<CreateEditSubmissionOptionAdapter.FilterOptionHolder>() {

    private var mSharedPreferenceManager: SharedPreferenceManager =
        SharedPreferenceManager.getInstance(mContext)

    /**
     * This method is used to create the option view holder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterOptionHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_radio_selection, parent, false)
        return FilterOptionHolder(view)
    }

    /**
     * Counts contract first, then institute, then submissionType. Throws NullPointerException when
     * all three lists are null, so callers must pass at least one.
     */
    override fun getItemCount(): Int {
        return if (contract != null) {
            contract.size
        } else {
            if (institute != null) {
                institute.size
            } else {
                submissionType!!.size
            }
        }
    }


    /**
     * IDs are simply positions, so they change whenever items move.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Every position is its own view type, so RecyclerView only reuses a holder for the same
     * position and never rebinds one row's holder for another.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * This method is used to display the data to view holder
     */
    override fun onBindViewHolder(holder: FilterOptionHolder, position: Int) {
        // Exactly one list is expected to be non-null; binding checks submissionType first.
        if (submissionType != null) {
            holder.mSubmissionType = submissionType[position]
            val item = submissionType[position]
            holder.tvTitle.text = item.title
            toggleForApproval(
                holder.ivRadio,
                item.selected
            )
        } else if (contract != null) {
            holder.mContractType = contract[position]
            val item = contract[position]
            holder.tvTitle.text = item.dealSubject
            toggleForApproval(
                holder.ivRadio,
                item.selected
            )
        } else if (institute != null) {
            holder.mInstituteType = institute[position]
            val item = institute[position]
            holder.tvTitle.text = item.name
            toggleForApproval(
                holder.ivRadio,
                item.selected
            )
        }

    }

    /**
     * This method used to change the radio button state according to selection
     * @param circleView radio button
     * @param isSelected flag for checking item in array is selected or not
     */

    private fun toggleForApproval(circleView: ImageView, isSelected: Boolean) {
        // SRC_IN tints the whole drawable with one color: primary dark for the selected ring, gray
        // for the plain one.
        if (isSelected) {
            circleView.setImageDrawable(
                ContextCompat.getDrawable(mContext, R.drawable.ic_circle_hard_strock)
            )
            circleView.setColorFilter(
                ContextCompat.getColor(mContext, R.color.colorPrimaryDark),
                PorterDuff.Mode.SRC_IN
            )
        } else {
            circleView.setImageDrawable(
                ContextCompat.getDrawable(mContext, R.drawable.ic_circle)
            )
            circleView.setColorFilter(
                ContextCompat.getColor(mContext, R.color.colorGray_4),
                PorterDuff.Mode.SRC_IN
            )
        }
    }

    /**
     * This class is used to  Holder class for Submission
     * @param itemView this is the layout view
     */
    inner class FilterOptionHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {

        /**
         * Only one of these three is set on bind, and onClick uses it to tell which list the row
         * belongs to.
         */
        var mSubmissionType: SubmissionType? = null //item bound to this holder
        var mContractType: ContractType? = null //item bound to this holder
        var mInstituteType: InstitutesType? = null //item bound to this holder
        var tvTitle: AppTextView = itemView.findViewById(R.id.item_radio_selection_tv_title)
        var tvEmail: AppTextView = itemView.findViewById(R.id.item_radio_selection_tv_email)
        var ivRadio: ImageView = itemView.findViewById(R.id.item_radio_selection_iv_radio)
        var ivDivider: View = itemView.findViewById(R.id.item_radio_selection_v_divider)
        /**
         * This method toggles the selection of the clicked item and clears the others
         */
        override fun onClick(v: View) {
            // Single selection: all items are cleared first, so the toggle below always ends as
            // true. Tapping an already selected row keeps it selected; there is no deselect.
            // A holder without a position (during a layout change) ignores the tap.
            if (adapterPosition == RecyclerView.NO_POSITION) return
            try {
                if (submissionType != null && mSubmissionType != null) {
                    for (selection in submissionType) {
                        selection.selected = false
                    }
                    submissionType[adapterPosition].selected =
                        !submissionType[adapterPosition].selected
                    // Refreshes every row, because the previously selected row also changed.
                    notifyDataSetChanged()
                } else if (contract != null && mContractType != null) {
                    for (selection in contract) {
                        selection.selected = false
                    }
                    contract[adapterPosition].selected =
                        !contract[adapterPosition].selected
                    notifyDataSetChanged()
                } else if (institute != null && mInstituteType != null) {
                    for (selection in institute) {
                        selection.selected = false
                    }
                    institute[adapterPosition].selected =
                        !institute[adapterPosition].selected
                    notifyDataSetChanged()
                }
            } catch (e: IndexOutOfBoundsException) {
                // A position the list no longer holds ends up here; the tap is ignored and
                // logged.
                Crashlytics.logException(e)
            }
        }

        init {
            ivDivider.visibility = View.VISIBLE
            tvEmail.visibility = View.VISIBLE
            // The whole row is clickable, not just the radio icon.
            itemView.setOnClickListener(this)
        }
    }
}
