/*
 * Feeds values into one captured list, with the selector deciding how. A value can be added as a
 * single ParseError, String or VastBeacon, or every element of an incoming List can be added. An
 * Exception is instead passed, with the list, to a parser's static handler. Selectors 0 to 28 are
 * spelled out, and any other value appends a List's elements. The list is raw, so only the cast on
 * the incoming value is checked, never the element type already in the list.
 */
package vast.consumers;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.VastBeacon;
import com.smaato.sdk.video.vast.parser.ParseError;
import com.smaato.sdk.video.vast.parser.UniversalAdIdParser;
import com.smaato.sdk.video.vast.parser.VastTreeParser;
import com.smaato.sdk.video.vast.parser.VerificationParser;
import com.smaato.sdk.video.vast.parser.VideoClicksParser;
import com.smaato.sdk.video.vast.parser.ViewableImpressionParser;

import java.util.List;

public final class ResultCollector implements Consumer {

    public final int type;
    public final List list;

    /**
     * The list must accept additions, since most branches call add or addAll on it directly.
     */
    public ResultCollector(List list, int i) {
        this.type = i;
        this.list = list;
    }

    @Override
    public final void accept(Object obj) {
        List list = this.list;
        switch (type) {
            case 0:
                list.add((ParseError) obj);
                return;
            case 1:
                // The Exception selectors 1, 4, 8, 10, 12, 16, 21, 23, 25 and 27 never touch the
                // list here; each hands it, with the exception, to a parser method.
                UniversalAdIdParser.a(list, (Exception) obj);
                return;
            case 2:
                list.add((ParseError) obj);
                return;
            case 3:
                list.add((ParseError) obj);
                return;
            case 4:
                VastTreeParser.e(list, (Exception) obj);
                return;
            case 5:
                // Selectors 5, 9, 13, 15, 18, 19 and the default expect a List and append all of
                // its elements in iteration order. An empty List leaves the target unchanged.
                list.addAll((List) obj);
                return;
            case 6:
                list.add((String) obj);
                return;
            case 7:
                // Selector 7 is the only one that passes the list second, after the String value.
                VastTreeParser.c((String) obj, list);
                return;
            case 8:
                VastTreeParser.d(list, (Exception) obj);
                return;
            case 9:
                list.addAll((List) obj);
                return;
            case 10:
                VerificationParser.b(list, (Exception) obj);
                return;
            case 11:
                list.add((ParseError) obj);
                return;
            case 12:
                VerificationParser.g(list, (Exception) obj);
                return;
            case 13:
                list.addAll((List) obj);
                return;
            case 14:
                list.add((VastBeacon) obj);
                return;
            case 15:
                list.addAll((List) obj);
                return;
            case 16:
                VideoClicksParser.e(list, (Exception) obj);
                return;
            case 17:
                list.add((VastBeacon) obj);
                return;
            case 18:
                list.addAll((List) obj);
                return;
            case 19:
                list.addAll((List) obj);
                return;
            case 20:
                list.add((String) obj);
                return;
            case 21:
                ViewableImpressionParser.b(list, (Exception) obj);
                return;
            case 22:
                list.add((String) obj);
                return;
            case 23:
                ViewableImpressionParser.d(list, (Exception) obj);
                return;
            case 24:
                list.add((String) obj);
                return;
            case 25:
                ViewableImpressionParser.c(list, (Exception) obj);
                return;
            case 26:
                list.add((ParseError) obj);
                return;
            case 27:
                ViewableImpressionParser.e(list, (Exception) obj);
                return;
            case 28:
                list.add((VastBeacon) obj);
                return;
            default:
                list.addAll((List) obj);
                return;
        }
    }
}
