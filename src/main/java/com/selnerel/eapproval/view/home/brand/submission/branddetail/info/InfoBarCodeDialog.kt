/*
 * Shows a full-screen dialog holding a barcode image generated from the submission id passed to
 * the constructor. The constructor calls createView once, which sets the layout and window size,
 * wires the close icon and outside-touch dismissal, and then draws the image. Any exception is
 * logged to Crashlytics instead of being thrown.
 */
package com.selnerel.eapproval.view.home.brand.submission.branddetail.info

import android.app.Dialog
import android.content.Context
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.WindowManager
import android.widget.ImageView

import com.crashlytics.android.Crashlytics
import com.selnerel.eapproval.R
import com.selnerel.eapproval.util.AppUtils

class InfoBarCodeDialog(context: Context, submissionId: Int) : Dialog(context) {
    init {
        createView(submissionId)
    }

    private fun createView(submissionId: Int) {
        try {
            // Setting the layout first is required for the findViewById calls that follow.
            setContentView(R.layout.dialog_qr_code)
            //            Displays the dialog according to phone size
            val window = this.window
            if (window != null) {
                window.attributes.windowAnimations = R.style.PopupWindowAnimation
                val params = WindowManager.LayoutParams()
                params.copyFrom(window.attributes)
                params.width = MATCH_PARENT
                params.height = MATCH_PARENT
                window.attributes = params
                window.setBackgroundDrawableResource(android.R.color.transparent)
            }

//            handle outside touch to close dialog
            this.setCanceledOnTouchOutside(true)

            val ivClose = findViewById<ImageView>(R.id.dialog_qr_code_iv_close)
            ivClose.setOnClickListener { this.dismiss() }

            val ivQRCode = findViewById<ImageView>(R.id.dialog_qr_code_iv_qr_code)
            // The id is turned into its decimal text, so 42 becomes "42", and the bitmap AppUtils
            // builds from that text is shown.
            ivQRCode.setImageBitmap(AppUtils().getBarCode(submissionId.toString()))

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }


    }
}
