// Stand-in for Moloco's custom user event builder service (c_2 under its shrunk name, com.moloco.sdk.internal.services.events) (not served): the type that app/binding/AttachedImageItemBinding hands to the VAST controller factory; it builds no event.
package com.moloco.sdk.internal.services.events

class c_2
