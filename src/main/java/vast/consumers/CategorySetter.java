/*
 * Adapts a Category.Builder to a Consumer of String values. Selector 0 writes the authority and
 * any other selector writes the category code, both on the builder captured at construction.
 */
package vast.consumers;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Category;

public final class CategorySetter implements Consumer {

    public final int type;
    public final Category.Builder builder;

    public CategorySetter(Category.Builder builder, int i) {
        this.type = i;
        this.builder = builder;
    }

    @Override
    public final void accept(Object obj) {
        Category.Builder builder = this.builder;
        switch (type) {
            case 0:
                builder.setAuthority((String) obj);
                return;
            default:
                builder.setCategoryCode((String) obj);
                return;
        }
    }
}
