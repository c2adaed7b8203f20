/*
 * Forwards each ParseResult to one of fifteen static parser handlers, always together with the
 * same two lists captured at construction. Which handler runs depends only on the selector: 0
 * through 13 each name a handler, and any other value goes to WrapperParser.e. The handlers span
 * array, companion, icon, inline, tree, verification, video-click and wrapper parsing, so one
 * class stands in for a callback per handler.
 */
package vast.consumers;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.parser.ArrayXmlClassParser;
import com.smaato.sdk.video.vast.parser.CompanionAdsParser;
import com.smaato.sdk.video.vast.parser.CompanionParser;
import com.smaato.sdk.video.vast.parser.IconClicksParser;
import com.smaato.sdk.video.vast.parser.IconParser;
import com.smaato.sdk.video.vast.parser.InLineParser;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.smaato.sdk.video.vast.parser.VastTreeParser;
import com.smaato.sdk.video.vast.parser.VerificationParser;
import com.smaato.sdk.video.vast.parser.VideoClicksParser;
import com.smaato.sdk.video.vast.parser.WrapperParser;

import java.util.List;

public final class ParseResultConsumer implements NonNullConsumer {

    public final int type;
    public final List firstList;
    public final List secondList;

    /**
     * Argument order differs from field order: the first list, then the selector, then the second
     * list. Swapping the two lists would hand every handler its lists in reversed roles.
     */
    public ParseResultConsumer(List list, int i, List list2) {
        this.type = i;
        this.firstList = list;
        this.secondList = list2;
    }

    @Override
    public final void accept(Object obj) {
        List list = this.firstList;
        List list2 = this.secondList;
        switch (type) {
            case 0:
                ArrayXmlClassParser.a(list, list2, (ParseResult) obj);
                return;
            case 1:
                CompanionAdsParser.b(list, list2, (ParseResult) obj);
                return;
            case 2:
                // Selectors 2 and 3 both go to CompanionParser but to different methods, so they
                // are not interchangeable.
                CompanionParser.j(list, list2, (ParseResult) obj);
                return;
            case 3:
                CompanionParser.g(list, list2, (ParseResult) obj);
                return;
            case 4:
                IconClicksParser.b(list, list2, (ParseResult) obj);
                return;
            case 5:
                IconParser.c(list, list2, (ParseResult) obj);
                return;
            case 6:
                // Selectors 6 through 9 are split across four InLineParser methods, and each
                // receives the lists in the same first, second order.
                InLineParser.h(list, list2, (ParseResult) obj);
                return;
            case 7:
                InLineParser.d(list, list2, (ParseResult) obj);
                return;
            case 8:
                InLineParser.b(list, list2, (ParseResult) obj);
                return;
            case 9:
                InLineParser.g(list, list2, (ParseResult) obj);
                return;
            case 10:
                VastTreeParser.b(list, list2, (ParseResult) obj);
                return;
            case 11:
                VerificationParser.a(list, list2, (ParseResult) obj);
                return;
            case 12:
                VideoClicksParser.a(list, list2, (ParseResult) obj);
                return;
            case 13:
                VideoClicksParser.d(list, list2, (ParseResult) obj);
                return;
            default:
                WrapperParser.e(list, list2, (ParseResult) obj);
                return;
        }
    }
}
