/*
 * Shows a full-screen dialog that lists users by name and email. It is built once from the list
 * given to the constructor. The constructor calls createView, which inflates the layout and
 * stretches the window to the parent size with a transparent background. It then wires the close
 * icon and outside-touch dismissal and hands the list to the nested adapter, which binds one row
 * per user. Any exception during setup is logged to Crashlytics, and the dialog keeps whatever was
 * set up before the failure.
 */
package com.selnerel.eapproval.view.home.brand.submission.branddetail.info

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.WindowManager
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.crashlytics.android.Crashlytics
import com.selnerel.eapproval.R
import com.selnerel.eapproval.customview.AppRecyclerView
import com.selnerel.eapproval.customview.AppTextView
import com.selnerel.eapproval.util.SharedPreferenceManager

import io.swagger.client.model.User

class InfoAssignedAdhocUsersDialog(context: Context, assignedAdhocUsers: List<User>) : Dialog(context) {

    init {
        createView(assignedAdhocUsers)
    }

    private fun createView(assignedAdhocUsers: List<User>) {
        try {
            // The content view must be set before any findViewById call below, because those
            // lookups search this layout.
            setContentView(R.layout.dialog_message_recivers)
            //            Displays the dialog according to phone size
            val window = this.window
            if (window != null) {
                window.attributes.windowAnimations = R.style.PopupWindowAnimation
                // Copying the current attributes into a fresh params object keeps the animation
                // set just above. Only width and height then change, and assigning
                // window.attributes applies them.
                val params = WindowManager.LayoutParams()
                params.copyFrom(window.attributes)
                params.width = MATCH_PARENT
                params.height = MATCH_PARENT
                window.attributes = params
                window.setBackgroundDrawableResource(android.R.color.transparent)
            }

//            handle outside touch to close dialog
            this.setCanceledOnTouchOutside(true)

            val ivClose = findViewById<ImageView>(R.id.dialog_all_item_checked_iv_close)
            ivClose.setOnClickListener { this.dismiss() }

            val tvTitle = findViewById<AppTextView>(R.id.dialog_all_item_checked_tv_title)
            tvTitle.text = context.getString(R.string.adhoc_assigned_users)

            val rvMessageReceiver =
                findViewById<AppRecyclerView>(R.id.dialog_message_receiver_rv_message_receiver)
            rvMessageReceiver.layoutManager =
                LinearLayoutManager(context)
            // The adapter reads the given list directly for both its row count and each bound row.
            val messageReceiverAdapter = MessageReceiverAdapter(context, assignedAdhocUsers)
            rvMessageReceiver.adapter = messageReceiverAdapter
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }


    class MessageReceiverAdapter(
        val context: Context,
        private val mUsers: List<User>
    ) : RecyclerView.Adapter<MessageReceiverAdapter.UserViewHolder>() {

        private var sharedPreferenceManager = SharedPreferenceManager.getInstance(context)

        //        view holder class for a user item view
        inner class UserViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {
            // Both views are nullable here, but onBindViewHolder dereferences them with !!, so a
            // row layout without these ids throws during binding.
            var tvName: AppTextView? = itemView.findViewById(R.id.item_message_receiver_tv_name)
            var tvEmail: AppTextView? = itemView.findViewById(R.id.item_message_receiver_tv_email)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
            val view =
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_message_receiver,
                    parent, false
                )
            return UserViewHolder(view)
        }

        override fun getItemCount(): Int {
            return mUsers.size
        }

        override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
            // Position indexes straight into the list, so row 0 shows the first user's name and
            // email.
            holder.tvName!!.text = mUsers[position].name
            holder.tvEmail!!.text = mUsers[position].email
        }

        /**
         * Item ids equal positions, so row 3 reports id 3.
         */
        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        /**
         * Every position is its own view type, so a holder made for row 2 is only recycled back
         * into row 2, and onCreateViewHolder runs at least once per row.
         */
        override fun getItemViewType(position: Int): Int {
            return position
        }
    }
}
