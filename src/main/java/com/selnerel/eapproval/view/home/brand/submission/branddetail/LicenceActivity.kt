package com.selnerel.eapproval.view.home.brand.submission.branddetail

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.selnerel.eapproval.R
import com.selnerel.eapproval.view.BaseActivity

/**
 * The detail of one submission.
 */
class LicenceActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_task)
    }

    companion object {
        fun launchActivity(activity: Activity, screen: String, submissionId: Int?) {
            activity.startActivity(Intent(activity, LicenceActivity::class.java).apply {
                putExtra("SCREEN", screen)
                putExtra("SUBMISSION_ID", submissionId)
            })
        }
    }
}
