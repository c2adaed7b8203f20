package billinglistener

/**
 * A callback that billing actions carry along; none of its members is called.
 */
interface ProductDetailsHolder
