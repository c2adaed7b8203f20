/*
 * Turns an AdParameters.Builder into a Consumer that writes one field per call: selector 0 sets
 * the XML-encoded flag from a Boolean, and any other selector sets the parameter text from a
 * String.
 */
package vast.consumers;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.AdParameters;

public final class AdParametersSetter implements Consumer {

    public final int type;
    public final AdParameters.Builder builder;

    public AdParametersSetter(AdParameters.Builder builder, int i) {
        this.type = i;
        this.builder = builder;
    }

    @Override
    public final void accept(Object obj) {
        AdParameters.Builder builder = this.builder;
        switch (type) {
            case 0:
                builder.setXmlEncoded((Boolean) obj);
                return;
            default:
                builder.setParameters((String) obj);
                return;
        }
    }
}
