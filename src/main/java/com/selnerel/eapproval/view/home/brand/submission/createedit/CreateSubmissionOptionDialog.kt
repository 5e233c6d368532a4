/*
 * Shows a single-choice list of submission types, contract types or institute types in a full-size
 * dialog anchored to the bottom of the screen. The title comes from the optionItemId key. The view
 * is built once from init. CreateEditSubmissionOptionAdapter renders the rows and writes the
 * selected flags straight onto the passed-in items. Pressing done reports optionItemId to the
 * DialogListener and then dismisses. The close icon and a touch outside dismiss without notifying
 * the listener.
 */
package com.selnerel.eapproval.view.home.brand.submission.createedit

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager

import com.crashlytics.android.Crashlytics
import com.selnerel.eapproval.R
import com.selnerel.eapproval.customview.AppButton
import com.selnerel.eapproval.customview.AppRecyclerView
import com.selnerel.eapproval.customview.AppTextView
import com.selnerel.eapproval.view.home.brand.submission.DialogListener

import io.swagger.client.model.ContractType
import io.swagger.client.model.InstitutesType
import io.swagger.client.model.SubmissionType

/**
 * This dialog shows the selectable options while creating or editing a submission
 *
 * @property mSubmissionType data class of all submission types
 */
class CreateSubmissionOptionDialog(
    val activity: Activity,
    private val mSubmissionType: SubmissionType?,
    private val optionItemId: String,
    private val contract: MutableList<ContractType>?,
    private val institute: MutableList<InstitutesType>?,
    private val listener: DialogListener
) : Dialog(activity),
    View.OnClickListener {

    /**
     * Keys passed as optionItemId: they pick the title and are sent back to the listener on done.
     * A key that matches none of them leaves the layout's own title text.
     */
    companion object {
        const val CREATE_EDIT_SUBMISSION_TITLE = "CREATE_EDIT_SUBMISSION_TITLE"
        const val CREATE_EDIT_CURRENCY_TITLE = "CREATE_EDIT_CURRENCY_TITLE"
        const val CREATE_EDIT_CONTRACT_TITLE = "CREATE_EDIT_CONTRACT_TITLE"
        const val CREATE_EDIT_INSTITUTE_TITLE = "CREATE_EDIT_INSTITUTE_TITLE"
    }

    init {
        createView()
    }

    private fun createView() {
        // Any exception while building the view is caught and logged, so the dialog can still open
        // with only part of its setup applied.
        try {
            setContentView(R.layout.dialog_items)
            if (window != null) {
                window!!.setWindowAnimations(R.style.SlideAnimationBottomToTop)

                // Starts from the current window attributes and overrides only width and height,
                // so the other attributes set on the window are kept.
                val lp = WindowManager.LayoutParams()
                val window = window
                lp.copyFrom(window!!.attributes)
                window.setGravity(Gravity.BOTTOM)
                lp.height = WindowManager.LayoutParams.MATCH_PARENT
                lp.width = WindowManager.LayoutParams.MATCH_PARENT
                window.attributes = lp
                window.setBackgroundDrawableResource(android.R.color.transparent)
            }

            // Dismissing this way skips onDialogDismiss, just like the close icon.
            setCanceledOnTouchOutside(true)
            findViewById<AppButton>(R.id.dialog_doc_tv_done).setOnClickListener(this)
            findViewById<ImageView>(R.id.dialog_item_iv_close).setOnClickListener(this)

            if (optionItemId == CREATE_EDIT_SUBMISSION_TITLE) {
                findViewById<AppTextView>(R.id.fragment_item_tv_title).text =
                    activity.getString(R.string.submission_type_)
            } else if (optionItemId == CREATE_EDIT_CURRENCY_TITLE) {
                findViewById<AppTextView>(R.id.fragment_item_tv_title).text =
                    activity.getString(R.string.currency)
            } else if (optionItemId == CREATE_EDIT_CONTRACT_TITLE) {
                findViewById<AppTextView>(R.id.fragment_item_tv_title).text =
                    activity.getString(R.string.contract_type)
            } else if (optionItemId == CREATE_EDIT_INSTITUTE_TITLE) {
                findViewById<AppTextView>(R.id.fragment_item_tv_title).text =
                    activity.getString(R.string.institutes_type)
            }

            val rvOptions =
                findViewById<AppRecyclerView>(R.id.dialog_item_rv_filters)
            rvOptions.layoutManager = LinearLayoutManager(activity)
            // The adapter picks which list to show by which arguments are non-null. A null
            // mSubmissionType gives it a null submission list.
            rvOptions.adapter =
                CreateEditSubmissionOptionAdapter(
                    activity,
                    mSubmissionType?.data,
                    contract,
                    institute
                )
        } catch (e: Exception) {
            Crashlytics.logException(e)

        }

    }

    override fun onClick(v: View?) {
        // A null view or an unknown id matches no branch, so the click is ignored.
        when (v?.id) {
            R.id.dialog_item_iv_close -> {
                dismiss()
            }
            R.id.dialog_doc_tv_done -> {
                // The adapter has already stored the choice in the items' selected flags, so the
                // listener runs before dismissal with the selection in place.
                listener.onDialogDismiss(optionItemId)
                dismiss()
            }
        }
    }
}
