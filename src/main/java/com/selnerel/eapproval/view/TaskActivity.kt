/*
 * Hosts one fragment chosen by the SCREEN string extra. Only the filter screen is handled; for any
 * other value the container stays empty.
 */
package com.selnerel.eapproval.view

import android.os.Bundle

import com.selnerel.eapproval.R
import com.selnerel.eapproval.view.home.brand.submission.filter.FilterFragment

import io.swagger.client.model.ApprovallistRequest
import io.swagger.client.model.Filter

/**
 * Hosts a screen named by the SCREEN extra: "BAND_FILTER" shows the submission filter.
 */
class TaskActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_task)
        // On recreation the fragment manager restores the fragment itself, so it is added only on
        // first creation. The non-null casts throw if the request or filter extra is missing.
        if (savedInstanceState == null && intent.getStringExtra("SCREEN") == FilterFragment.BAND_FILTER) {
            showFragment(
                R.id.activity_task_container, FilterFragment.getInstance(
                    intent.getSerializableExtra("SUBMISSION_REQUEST") as ApprovallistRequest,
                    intent.getSerializableExtra("SUBMISSION_FILTER") as Filter
                )
            )
        }
    }
}
