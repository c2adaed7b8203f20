/*
 * Static wrappers around newer Android APIs: flag objects for PackageManager queries, a typed
 * Intent extra read, text layout helpers and back-callback registration. Each method only forwards
 * its arguments or builds one object, keeping no state.
 */
package app.init;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.text.LineBreakConfig;
import android.os.Messenger;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.activity.s_2;

public abstract class ApiCompat {
    public static OnBackInvokedCallback asOnBackInvokedCallback(Object callback) {
        // An unchecked cast; an object that is not a callback throws ClassCastException here.
        return (OnBackInvokedCallback) callback;
    }

    public static PackageManager.ApplicationInfoFlags defaultApplicationInfoFlags() {
        // Zero requests no extra flags, so queries return default application info.
        return PackageManager.ApplicationInfoFlags.of(0);
    }

    // 128 requests the package's meta-data
    public static PackageManager.PackageInfoFlags metaDataPackageInfoFlags() {
        return PackageManager.PackageInfoFlags.of(128L);
    }

    public static PackageManager.PackageInfoFlags defaultPackageInfoFlags() {
        return PackageManager.PackageInfoFlags.of(0L);
    }

    public static PackageManager.ResolveInfoFlags defaultResolveInfoFlags() {
        return PackageManager.ResolveInfoFlags.of(0);
    }

    public static Object getClientCallbackMessenger(Intent intent) {
        // Reads the Messenger stored under the ClientCallbackMessenger key using the class-typed
        // getParcelableExtra overload added in API 33.
        return intent.getParcelableExtra("ClientCallbackMessenger", Messenger.class);
    }

    public static void setLineBreakConfig(StaticLayout.Builder builder, LineBreakConfig config) {
        builder.setLineBreakConfig(config);
    }

    public static LineBreakConfig.Builder newLineBreakConfigBuilder() {
        return new LineBreakConfig.Builder();
    }

    public static BoringLayout.Metrics isBoring(CharSequence text, TextPaint textPaint, TextDirectionHeuristic textDirectionHeuristic) {
        // The true argument enables fallback line spacing, and the null metrics makes BoringLayout
        // allocate new metrics; the result is null when the text is not boring.
        return BoringLayout.isBoring(text, textPaint, textDirectionHeuristic, true, null);
    }

    public static BoringLayout newBoringLayout(CharSequence charSequence, TextPaint textPaint, int outerWidth, Layout.Alignment alignment, float spacingMultiplier, float spacingAddition, BoringLayout.Metrics metrics, boolean includePad, TextUtils.TruncateAt truncateAt, int ellipsizedWidth, boolean useFallbackLineSpacing) {
        // Forwards every argument unchanged to the BoringLayout constructor, including the
        // fallback line spacing flag.
        return new BoringLayout(charSequence, textPaint, outerWidth, alignment, spacingMultiplier, spacingAddition, metrics, includePad, truncateAt, ellipsizedWidth, useFallbackLineSpacing);
    }

    public static void registerDefaultCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        // Priority 0 is the default priority, so this callback ranks below one registered through
        // the overlay method.
        dispatcher.registerOnBackInvokedCallback(0, callback);
    }

    // 1000000 is the overlay priority
    public static void registerOverlayCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        dispatcher.registerOnBackInvokedCallback(1000000, callback);
    }

    public static void registerActivityCallback(OnBackInvokedDispatcher dispatcher, s_2 onBackPressedCallback) {
        // Registers the given object at the same default priority 0, passing it where an
        // OnBackInvokedCallback is expected.
        dispatcher.registerOnBackInvokedCallback(0, onBackPressedCallback);
    }
}
