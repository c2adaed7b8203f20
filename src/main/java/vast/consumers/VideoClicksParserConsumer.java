/*
 * Carries a RegistryXmlParser, three lists and one target into a String callback. Each call passes
 * all of them, plus the received String, to one of three parser routines: VideoClicksParser.b,
 * ViewableImpressionParser.a or WrapperParser.j. The selector is fixed by whichever constructor is
 * used, not passed in.
 */
package vast.consumers;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.VideoClicks;
import com.smaato.sdk.video.vast.model.Wrapper;
import com.smaato.sdk.video.vast.parser.RegistryXmlParser;
import com.smaato.sdk.video.vast.parser.VideoClicksParser;
import com.smaato.sdk.video.vast.parser.ViewableImpressionParser;
import com.smaato.sdk.video.vast.parser.WrapperParser;

import java.util.ArrayList;
import java.util.List;

public final class VideoClicksParserConsumer implements Consumer {

    public final int type;
    public final RegistryXmlParser parser;
    // VideoClicks.Builder, List or Wrapper.Builder depending on type
    public final Object target;
    public final List firstList;
    public final List secondList;
    public final List thirdList;

    /**
     * Selector 0. The lists keep their argument order as first, second and third.
     */
    public VideoClicksParserConsumer(RegistryXmlParser registryXmlParser, VideoClicks.Builder builder, ArrayList arrayList, ArrayList arrayList2, ArrayList arrayList3) {
        this.type = 0;
        this.parser = registryXmlParser;
        this.target = builder;
        this.firstList = arrayList;
        this.secondList = arrayList2;
        this.thirdList = arrayList3;
    }

    /**
     * Selector 1. The last of the four lists becomes the target, and all four are declared
     * ArrayList, which keeps this overload apart from the other two.
     */
    public VideoClicksParserConsumer(RegistryXmlParser registryXmlParser, ArrayList arrayList, ArrayList arrayList2, ArrayList arrayList3, ArrayList arrayList4) {
        this.type = 1;
        this.parser = registryXmlParser;
        this.firstList = arrayList;
        this.secondList = arrayList2;
        this.thirdList = arrayList3;
        this.target = arrayList4;
    }

    /**
     * Selector 2. The second argument may be any List, and the Wrapper.Builder, though fourth, is
     * stored as the target while the last list becomes the third.
     */
    public VideoClicksParserConsumer(RegistryXmlParser registryXmlParser, ArrayList arrayList, List list, Wrapper.Builder builder, ArrayList arrayList2) {
        this.type = 2;
        this.parser = registryXmlParser;
        this.firstList = arrayList;
        this.secondList = list;
        this.target = builder;
        this.thirdList = arrayList2;
    }

    @Override
    public final void accept(Object obj) {
        Object obj2 = this.target;
        switch (type) {
            case 0:
                VideoClicksParser.b(parser, (VideoClicks.Builder) obj2, firstList, secondList, thirdList, (String) obj);
                return;
            case 1:
                ViewableImpressionParser.a(parser, firstList, secondList, thirdList, (List) obj2, (String) obj);
                return;
            // The constructors only ever set type to 0, 1 or 2, so this branch runs exactly for
            // selector 2.
            default:
                WrapperParser.j(parser, firstList, secondList, (Wrapper.Builder) obj2, thirdList, (String) obj);
                return;
        }
    }
}
