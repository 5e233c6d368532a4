package com.selnerel.eapproval.view.home.brand.submission.createedit

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.selnerel.eapproval.R
import com.selnerel.eapproval.view.BaseActivity

import io.swagger.client.model.BrandItem

/**
 * The form that creates a submission, or edits a saved one.
 */
class CreateEditSubmissionActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_task)
    }

    fun launchActivity(activity: Activity, brand: BrandItem, isEdit: Boolean) {
        activity.startActivity(Intent(activity, CreateEditSubmissionActivity::class.java).apply {
            putExtra("BRAND", brand)
            putExtra("IS_EDIT", isEdit)
        })
    }

    fun onFileDeleteClick(attachmentId: Int) {
    }
}
