/*
 * Adapts a Verification.Builder to a Consumer of String values. Selector 0 stores the verification
 * parameters and any other selector stores the vendor, both on the builder captured at
 * construction.
 */
package vast.consumers;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Verification;

public final class VerificationSetter implements Consumer {

    public final int type;
    public final Verification.Builder builder;

    public VerificationSetter(Verification.Builder builder, int i) {
        this.type = i;
        this.builder = builder;
    }

    @Override
    public final void accept(Object obj) {
        Verification.Builder builder = this.builder;
        switch (type) {
            case 0:
                builder.setVerificationParameters((String) obj);
                return;
            default:
                builder.setVendor((String) obj);
                return;
        }
    }
}
