/*
 * Turns a deferred call into a Runnable. A constructor stores a selector number and two untyped
 * objects. Later, run() casts both objects to the types the chosen case expects and passes them to
 * one static method. The same instance can be handed to any executor or handler and run more than
 * once, and each run repeats the same call with the same two references. Whether the stored
 * objects match the selector is checked only at run time, by the casts.
 */
package app.callbacks2;

import android.content.Context;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.RelativeLayout;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.A4;
import com.inmobi.media.Gb;
import com.inmobi.media.J1;
import com.inmobi.media.Kb;
import com.inmobi.media.L7;
import com.inmobi.media.N0;
import com.inmobi.media.N1;
import com.inmobi.media.O7;
import com.inmobi.media.S9;
import com.inmobi.media.V6;
import com.inmobi.media.W7;
import com.inmobi.media.X0;
import com.inmobi.media.X5;
import com.inmobi.media.Y1;
import com.inmobi.media.b2_2;
import com.inmobi.media.i5_2;
import com.inmobi.media.j7_2;
import com.inmobi.media.ja_2;
import com.inmobi.media.k3_2;
import com.inmobi.media.k7_2;
import com.inmobi.media.kc_2;
import com.inmobi.media.ma_2;
import com.inmobi.media.qb_2;
import com.inmobi.media.t5_2;
import com.inmobi.media.x8_2;
import com.inmobi.media.y5_2;
import com.inmobi.sdk.InMobiSdk;
import com.inmobi.sdk.SdkInitializationListener;
import com.ironsource.environment.thread.IronSourceThreadManager;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.logger.IronSourceError;

import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;

// Runs one of several callbacks, chosen by the selector, with a target and one argument.
public final class ActionRunnable implements Runnable {
    /**
     * Values 0 to 28 have their own case in run(). Every other int, including negatives, falls to
     * the default branch.
     */
    public final int selector;
    /**
     * Declared as Object because its runtime type depends on the selector. In cases 6, 16, 17, 18
     * and 23 it holds a Context, Map, Integer or WindowInsets rather than an instance of the class
     * whose static method is called.
     */
    public final Object target;
    public final Object argument;

    /**
     * Stores the three values without checking them. A selector and objects that do not match fail
     * only when run() casts them, with a ClassCastException.
     */
    public ActionRunnable(int selector, Object target, Object argument) {
        this.selector = selector;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int selector = this.selector;
        Object argument = this.argument;
        Object target = this.target;
        switch (selector) {
            case 0:
                Gb.a((Gb) target, argument);
                return;
            // Cases 1 to 5 all call Kb.a, but each cast picks a different overload at compile
            // time, so the selector alone decides which overload runs. For example, selector 3
            // casts the argument to String and reaches Kb.a(Kb, String).
            case 1:
                Kb.a((Kb) target, (AdMetaInfo) argument);
                return;
            case 2:
                Kb.a((Kb) target, (qb_2) argument);
                return;
            case 3:
                Kb.a((Kb) target, (String) argument);
                return;
            case 4:
                Kb.a((Kb) target, (com.inmobi.media.h1_2) argument);
                return;
            case 5:
                Kb.a((Kb) target, (byte[]) argument);
                return;
            // The roles are swapped here: target holds the Context and argument holds the N0
            // instance.
            case 6:
                N0.a((Context) target, (N0) argument);
                return;
            case 7:
                S9.a((S9) target, (String) argument);
                return;
            case 8:
                V6.a((V6) target, (kc_2) argument);
                return;
            case 9:
                X0.b((com.inmobi.media.k_2) target, (String) argument);
                return;
            case 10:
                X5.a((X5) target, (Context) argument);
                return;
            case 11:
                Y1.a((N1) target, (A4) argument);
                return;
            case 12:
                b2_2.a((b2_2) target, (ViewGroup) argument);
                return;
            case 13:
                com.inmobi.media.i1_2.a((com.inmobi.media.i1_2) target, (RelativeLayout) argument);
                return;
            case 14:
                i5_2.a((i5_2) target, (com.inmobi.media.k0_2) argument);
                return;
            case 15:
                ja_2.a((ja_2) target, (ma_2) argument);
                return;
            // Cases 16 to 18 each take the Context from argument and a different target type, and
            // the cast chooses which k3_2 method or overload runs. Casting a null target still
            // succeeds.
            case 16:
                k3_2.a((Map) target, (Context) argument);
                return;
            case 17:
                k3_2.a((Integer) target, (Context) argument);
                return;
            case 18:
                k3_2.b((WindowInsets) target, (Context) argument);
                return;
            // Selector 19 is the one fixed by the second constructor. The argument goes in first
            // and uncast, as a plain Object.
            case 19:
                k7_2.a(argument, (k7_2) target);
                return;
            case 20:
                com.inmobi.media.o0_2.a((j7_2) target, (com.inmobi.media.w0_2) argument);
                return;
            case 21:
                t5_2.a((t5_2) target, (W7) argument);
                return;
            case 22:
                com.inmobi.media.w0_2.a((com.inmobi.media.w0_2) target, (JSONObject) argument);
                return;
            case 23:
                com.inmobi.media.w0_2.a((Context) target, (com.inmobi.media.w0_2) argument);
                return;
            case 24:
                com.inmobi.media.w0_2.a((com.inmobi.media.w0_2) target, (qb_2) argument);
                return;
            case 25:
                x8_2.a((L7) target, (O7) argument);
                return;
            case 26:
                y5_2.a((y5_2) target, (J1) argument);
                return;
            case 27:
                InMobiSdk.c((SdkInitializationListener) target, (String) argument);
                return;
            case 28:
                IronSourceThreadManager.b((Runnable) target, (CountDownLatch) argument);
                return;
            // Any selector outside 0 to 28, such as 29 or -1, lands here instead of being
            // rejected. It then fails at the cast unless the target really is a LevelPlayNativeAd.
            default:
                LevelPlayNativeAd.b((LevelPlayNativeAd) target, (IronSourceError) argument);
                return;
        }
    }

    /**
     * Shortcut for selector 19. It takes its parameters in (argument, owner) order, the same order
     * case 19 passes them to k7_2.a, and stores the owner in target.
     */
    public ActionRunnable(Object argument, k7_2 owner) {
        this.selector = 19;
        this.argument = argument;
        this.target = owner;
    }
}
