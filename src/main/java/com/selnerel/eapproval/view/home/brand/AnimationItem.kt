package com.selnerel.eapproval.view.home.brand

/**
 * A named layout animation resource.
 */
data class AnimationItem(val name: String, val resourceId: Int)
