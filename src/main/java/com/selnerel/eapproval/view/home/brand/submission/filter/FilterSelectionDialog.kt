/*
 * Shows options as a list with a tick each and writes the ticks back only when Done is pressed.
 * Each Option carries its own store callback, so subclasses decide where a tick lands, while the
 * dialog works on a copy of the starting states. Done calls store for every option in list order,
 * then tells the listener which dialog closed and dismisses. Close only dismisses.
 */
package com.selnerel.eapproval.view.home.brand.submission.filter

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.selnerel.eapproval.R
import com.selnerel.eapproval.customview.AppButton
import com.selnerel.eapproval.customview.AppRecyclerView
import com.selnerel.eapproval.customview.AppTextView
import com.selnerel.eapproval.view.home.brand.submission.DialogListener

/**
 * A multi-select list of filter options. Taps tick and untick; Done stores the ticks on the items
 * and tells the listener, Close leaves the items as they were.
 */
open class FilterSelectionDialog(
    activity: Activity,
    title: String,
    private val options: List<Option>,
    private val optionItemId: String,
    private val listener: DialogListener
) : Dialog(activity) {

    /**
     * One row: its text, whether it is indented under the row before, and where its tick is kept.
     */
    class Option(val title: String, val isSection: Boolean, val selected: Boolean, val store: (Boolean) -> Unit)

    /**
     * This working copy is indexed like options, so a tap changes nothing outside the dialog until
     * Done.
     */
    private val ticks = BooleanArray(options.size) { options[it].selected }

    init {
        setContentView(R.layout.dialog_items)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        findViewById<AppTextView>(R.id.fragment_item_tv_title).text = title
        findViewById<ImageView>(R.id.dialog_item_iv_close).setOnClickListener { dismiss() }
        findViewById<AppButton>(R.id.dialog_doc_tv_done).setOnClickListener {
            // Unchanged options are stored too, which rewrites their starting state.
            options.forEachIndexed { index, option -> option.store(ticks[index]) }
            // optionItemId lets one listener tell the dialogs apart.
            listener.onDialogDismiss(optionItemId)
            dismiss()
        }
        val rvOptions = findViewById<AppRecyclerView>(R.id.dialog_item_rv_filters)
        rvOptions.layoutManager = LinearLayoutManager(activity)
        rvOptions.adapter = OptionAdapter()
    }

    private inner class OptionAdapter : RecyclerView.Adapter<OptionAdapter.OptionHolder>() {
        inner class OptionHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val tvTitle: AppTextView = itemView.findViewById(R.id.item_radio_selection_tv_title)
            val ivRadio: ImageView = itemView.findViewById(R.id.item_radio_selection_iv_radio)

            init {
                itemView.setOnClickListener {
                    // Flips the tick of the tapped row and redraws only that row.
                    ticks[adapterPosition] = !ticks[adapterPosition]
                    notifyItemChanged(adapterPosition)
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = OptionHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_radio_selection, parent, false)
        )

        override fun getItemCount() = options.size

        override fun onBindViewHolder(holder: OptionHolder, position: Int) {
            holder.tvTitle.text = options[position].title
            // Rows are recycled, so the padding is set on every bind: 48 pixels for a section and
            // back to 0 for anything else.
            holder.itemView.setPaddingRelative(if (options[position].isSection) 48 else 0, 0, 0, 0)
            // Image and tint both follow the tick and are set on each bind for the same reason.
            holder.ivRadio.setImageResource(if (ticks[position]) R.drawable.ic_circle_hard_strock else R.drawable.ic_circle)
            holder.ivRadio.setColorFilter(ContextCompat.getColor(context,
                if (ticks[position]) R.color.colorPrimaryDark else R.color.colorGray_4))
        }
    }
}
