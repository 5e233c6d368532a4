/*
 * Forwards a tap on an attachment's delete control to the activity's onFileDeleteClick with that
 * attachment's id.
 */
package com.selnerel.eapproval.view.home.brand.submission.createedit

import android.view.View
import android.widget.LinearLayout

import io.swagger.client.model.Attachments

/**
 * This class handle delete file click
 */
internal class AttachmentDeleteClickListener(
    private val attachment: Attachments,
    private val activity: CreateEditSubmissionActivity,
    private val llAttachment: LinearLayout
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The id is asserted non-null, so an attachment without one throws when tapped.
        activity.onFileDeleteClick(attachment.attachmentId!!)
    }
}
