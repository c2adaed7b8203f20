/*
 * Declares three empty classes that carry no state or behaviour.
 */
package app.runtime

/** The continuation types whose non-null parameters WindowUtils.checkContinuations checks. */
class GetFirstAdContinuation

class GetListContinuation

class GetItemContinuation
