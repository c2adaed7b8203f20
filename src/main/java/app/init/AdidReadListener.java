package app.init;

import android.content.Context;

import com.adjust.sdk.OnAdidReadListener;
import com.google.ik_sdk.util.f1_2;

import tasks.TaskScope;

public final class AdidReadListener implements OnAdidReadListener {

    public final TaskScope sink;
    public final Context context;

    public AdidReadListener(Context context, TaskScope sink) {
        this.sink = sink;
        this.context = context;
    }

    /**
     * Forwards the adid together with the stored scope and context. The context stays referenced
     * for as long as this listener lives.
     */
    @Override
    public final void onAdidRead(String adid) {
        f1_2.a(this.sink, this.context, adid);
    }
}
