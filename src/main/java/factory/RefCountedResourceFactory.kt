/*
 * Creates a new RefCountedResource on each call; the results share nothing.
 */
package factory

import resource.pool.RefCountedResource

/** Makes the empty resources that [RefCountedResource.POOL] hands out when it holds none. */
class RefCountedResourceFactory {
    fun create(): RefCountedResource = RefCountedResource()
}
