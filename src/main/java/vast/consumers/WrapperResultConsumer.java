/*
 * Binds a Wrapper.Builder and a list to one of four WrapperParser handlers, so each ParseResult
 * passed to accept is handled against the same pair. Selector 0 uses i, 1 uses c, 2 uses a and any
 * other value uses b. ParseResultConsumer, VideoClicksParserConsumer and WrapperErrorCollector
 * reach further WrapperParser methods.
 */
package vast.consumers;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Wrapper;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.smaato.sdk.video.vast.parser.WrapperParser;

import java.util.List;

public final class WrapperResultConsumer implements NonNullConsumer {

    public final int type;
    public final Wrapper.Builder builder;
    public final List list;

    public WrapperResultConsumer(Wrapper.Builder builder, List list, int i) {
        this.type = i;
        this.builder = builder;
        this.list = list;
    }

    @Override
    public final void accept(Object obj) {
        Wrapper.Builder builder = this.builder;
        List list = this.list;
        switch (type) {
            case 0:
                WrapperParser.i(builder, list, (ParseResult) obj);
                return;
            case 1:
                WrapperParser.c(builder, list, (ParseResult) obj);
                return;
            case 2:
                WrapperParser.a(builder, list, (ParseResult) obj);
                return;
            default:
                WrapperParser.b(builder, list, (ParseResult) obj);
                return;
        }
    }
}
