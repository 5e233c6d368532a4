package com.selnerel.eapproval.view.home.brand.submission.filter

import android.app.Activity

import com.selnerel.eapproval.R
import com.selnerel.eapproval.view.home.brand.submission.DialogListener

import io.swagger.client.model.Status
import io.swagger.client.model.User

/**
 * Picks users, companies (both as User) or statuses; titleKey names which.
 */
class FilterOptionDialog(
    activity: Activity,
    users: List<User>?,
    statuses: List<Status>?,
    titleKey: String,
    listener: DialogListener
) : FilterSelectionDialog(
    activity,
    activity.getString(
        when (titleKey) {
            "FILTER_COMPANY_TITLE" -> R.string.company
            "FILTER_STATUS_TITLE" -> R.string.status
            else -> R.string.users
        }
    ),
    users?.map { user -> Option(user.name, false, user.selected) { user.selected = it } }
        ?: statuses.orEmpty().map { status -> Option(status.name, false, status.selected) { status.selected = it } },
    titleKey,
    listener
)
