package com.stripe.stripeterminal.model.internal

/**
 * Why a chip card was swiped instead of inserted; [reason] is the name sent to the API.
 */
enum class SwipeReason(val reason: String) {
    /**
     * Only the reason string is sent, so renaming a constant leaves the API value unchanged.
     */
    CHIP_ERROR("chip_error"),
    EMPTY_CANDIDATE_LIST("empty_candidate_list")
}
