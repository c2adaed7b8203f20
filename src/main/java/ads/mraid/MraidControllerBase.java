/*
 * Abstract DTBAdMRAIDController base whose constructor passes null to super; DEFAULT_FLAGS is 0.
 */
package ads.mraid;

import com.amazon.device.ads.DTBAdMRAIDController;

public abstract class MraidControllerBase extends DTBAdMRAIDController {
    public static final int DEFAULT_FLAGS;

    static
    {
        DEFAULT_FLAGS = 0;
    }
    protected MraidControllerBase() {
        super(null);
    }
}
