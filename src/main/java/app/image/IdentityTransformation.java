package app.image;

import com.bumptech.glide.f_2;

import app.bridge.AdLoadRequest;

import resource.pool.ResourceHolder;

import java.security.MessageDigest;

/**
 * This transformation will always return the passed in resource.
 */
public final class IdentityTransformation implements AdLoadRequest {

    /**
     * The class holds no state, so one shared instance serves every caller.
     */
    public static final IdentityTransformation IDENTITY =
            new IdentityTransformation();

    /**
     * Writes nothing into the digest, so this transformation adds no bytes to the cache key.
     */
    @Override
    public void updateDiskCacheKey(final MessageDigest messageDigest) {
    }

    @Override
    public ResourceHolder transform(
            final f_2 context,
            final ResourceHolder target, final int outWidth,
            final int outHeight) {
        return target;
    }
}
