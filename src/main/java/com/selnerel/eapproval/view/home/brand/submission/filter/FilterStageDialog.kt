package com.selnerel.eapproval.view.home.brand.submission.filter

import android.app.Activity

import com.selnerel.eapproval.R
import com.selnerel.eapproval.view.home.brand.submission.DialogListener

import io.swagger.client.model.Stage

/**
 * Picks stages and their sections, each section listed under its stage.
 */
class FilterStageDialog(activity: Activity, stages: List<Stage>, listener: DialogListener) :
    FilterSelectionDialog(
        activity,
        activity.getString(R.string.stage),
        stages.flatMap { stage ->
            listOf(FilterSelectionDialog.Option(stage.stageName, false, stage.selected) { stage.selected = it }) +
                stage.sections.orEmpty().map { section ->
                    FilterSelectionDialog.Option(section.name, true, section.selected) { section.selected = it }
                }
        },
        "FILTER_STAGE_TITLE",
        listener
    )
