package com.stripe.stripeterminal.model.external

/**
 * Parameters for reading a reusable card.
 */
class ReadReusableCardParameters private constructor(
    internal val customer: String?,
    internal val metadata: Map<String, String>?
) {

    /**
     * Constructs a [ReadReusableCardParameters].
     *
     * Instances of this class can be obtained through [ReadReusableCardParameters.Builder]
     */
    class Builder {

        private var customer: String? = null
        /**
         * build() passes this map itself, so later put calls on the same Builder also show up in
         * instances already built.
         */
        private val metadata = mutableMapOf<String, String>()

        /**
         * Adds a customer ID to the payment method. This lets you specify the customer that will
         * “own” the payment method once it's been used to set up a PaymentMethod.
         *
         * @param customer The customer ID
         * @return This `Builder`, for chaining.
         */
        fun setCustomer(customer: String): Builder {
            // Calling this again replaces the earlier customer.
            this.customer = customer
            return this
        }

        /**
         * Adds a set of key-value pairs that you can attach to a Payment Method Object.
         *
         * This can be useful for storing additional information about the object in a structured
         * format.
         *
         * @param key the key
         * @param value the value
         */
        fun putMetadata(key: String, value: String): Builder {
            // Putting a key that already exists replaces its value.
            metadata[key] = value
            return this
        }

        /**
         * Adds a map of key-value pairs that you can attach to a Payment Method Object.
         *
         * This can be useful for storing additional information about the object in a structured
         * format.
         *
         * @param data A map of key/value pairs
         * @return This `Builder` instance, for chaining.
         */
        fun putAllMetadata(data: Map<String, String>): Builder {
            // Entries in data overwrite existing entries with the same key.
            metadata.putAll(data)
            return this
        }

        /**
         * Finishes building and returns a [ReadReusableCardParameters].
         */
        fun build(): ReadReusableCardParameters {
            // Metadata is never null here. It is an empty map when nothing was put, unlike NULL.
            return ReadReusableCardParameters(customer, metadata)
        }
    }

    /**
     * NULL holds null customer and null metadata, so it is not the same as Builder().build().
     */
    companion object {
        /**
         * Represents an object with no parameter values.
         */
        @JvmStatic val NULL = ReadReusableCardParameters(null, null)
    }
}
