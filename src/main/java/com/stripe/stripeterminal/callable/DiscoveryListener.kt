package com.stripe.stripeterminal.callable

import com.stripe.stripeterminal.model.external.Reader

/**
 * Told the readers found so far, each time discovery finds more.
 */
interface DiscoveryListener {
    /**
     * Each call passes every reader found so far, not just the new ones.
     */
    fun onUpdateDiscoveredReaders(readers: List<Reader>)
}
