/*
 * Binds an Ad.Builder and a list to one of two AdParser handlers, so each ParseResult delivered
 * through accept is processed against that same builder and list. Selector 0 uses AdParser.d and
 * any other value uses AdParser.e.
 */
package vast.consumers;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Ad;
import com.smaato.sdk.video.vast.parser.AdParser;
import com.smaato.sdk.video.vast.parser.ParseResult;

import java.util.List;

public final class AdParseResultConsumer implements NonNullConsumer {

    public final int type;
    public final Ad.Builder builder;
    public final List list;

    public AdParseResultConsumer(Ad.Builder builder, List list, int i) {
        this.type = i;
        this.builder = builder;
        this.list = list;
    }

    @Override
    public final void accept(Object obj) {
        Ad.Builder builder = this.builder;
        List list = this.list;
        switch (type) {
            case 0:
                AdParser.d(builder, list, (ParseResult) obj);
                return;
            default:
                AdParser.e(builder, list, (ParseResult) obj);
                return;
        }
    }
}
