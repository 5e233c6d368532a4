package com.selnerel.eapproval.view.home.brand.submission

import com.selnerel.eapproval.view.BaseViews

/**
 * Contract of a screen that handles media.
 */
interface MediaContract {
    interface MediaContractView : BaseViews
}
