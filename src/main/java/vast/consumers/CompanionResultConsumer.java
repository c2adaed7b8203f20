/*
 * Binds a Companion.Builder and a list to one of two CompanionParser handlers, so each ParseResult
 * passed to accept is handled against that same pair. Selector 0 calls CompanionParser.e and any
 * other value calls CompanionParser.c. ParseResultConsumer reaches two further CompanionParser
 * handlers, g and j, with a pair of lists instead of a builder.
 */
package vast.consumers;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Companion;
import com.smaato.sdk.video.vast.parser.CompanionParser;
import com.smaato.sdk.video.vast.parser.ParseResult;

import java.util.List;

public final class CompanionResultConsumer implements NonNullConsumer {

    public final int type;
    public final Companion.Builder builder;
    public final List list;

    public CompanionResultConsumer(Companion.Builder builder, List list, int i) {
        this.type = i;
        this.builder = builder;
        this.list = list;
    }

    @Override
    public final void accept(Object obj) {
        Companion.Builder builder = this.builder;
        List list = this.list;
        switch (type) {
            case 0:
                CompanionParser.e(builder, list, (ParseResult) obj);
                return;
            default:
                CompanionParser.c(builder, list, (ParseResult) obj);
                return;
        }
    }
}
