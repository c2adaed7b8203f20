/*
 * A Glide Transformation that returns the given resource unchanged, exposed as one shared
 * instance.
 */
package app.image;

import android.content.Context;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

/**
 * This transformation will always return the passed in resource.
 */
public final class IdentityTransformation implements Transformation {

    public static final IdentityTransformation IDENTITY =
            new IdentityTransformation();

    /**
     * Nothing is added to the digest, so this transformation leaves the disk cache key the same as
     * having no transformation.
     */
    @Override
    public void updateDiskCacheKey(final MessageDigest messageDigest) {
    }

    @Override
    public Resource transform(
            final Context context,
            final Resource target, final int outWidth,
            final int outHeight) {
        return target;
    }
}
