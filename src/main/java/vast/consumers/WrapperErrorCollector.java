/*
 * Gathers wrapper-parsing output into one captured list, with the selector choosing how each value
 * arrives. Exceptions for selectors 0, 1, 3 and 9 go to a WrapperParser method together with the
 * list. Selector 2 adds one String and selectors 6 to 8 add one ParseError. Selectors 4, 5, 10 and
 * any other value append every element of an incoming List.
 */
package vast.consumers;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.parser.ParseError;
import com.smaato.sdk.video.vast.parser.WrapperParser;

import java.util.List;

public final class WrapperErrorCollector implements Consumer {

    public final int type;
    public final List list;

    public WrapperErrorCollector(List list, int i) {
        this.type = i;
        this.list = list;
    }

    @Override
    public final void accept(Object obj) {
        List list = this.list;
        switch (type) {
            case 0:
                WrapperParser.g(list, (Exception) obj);
                return;
            case 1:
                WrapperParser.f(list, (Exception) obj);
                return;
            case 2:
                list.add((String) obj);
                return;
            case 3:
                WrapperParser.h(list, (Exception) obj);
                return;
            case 4:
                // These copying branches need a List argument; an empty one adds nothing.
                list.addAll((List) obj);
                return;
            case 5:
                list.addAll((List) obj);
                return;
            case 6:
                list.add((ParseError) obj);
                return;
            case 7:
                list.add((ParseError) obj);
                return;
            case 8:
                list.add((ParseError) obj);
                return;
            case 9:
                WrapperParser.d(list, (Exception) obj);
                return;
            case 10:
                list.addAll((List) obj);
                return;
            default:
                list.addAll((List) obj);
                return;
        }
    }
}
