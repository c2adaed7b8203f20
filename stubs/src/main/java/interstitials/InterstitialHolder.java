// Stand-in for Smaato's interstitials.InterstitialHolder (not served): a holder of the interstitial activity whose orientation evtetec.SmaatoRegistryConsumer restores.
package interstitials;

import com.smaato.sdk.interstitial.view.InterstitialAdActivity;

public class InterstitialHolder {
    public InterstitialAdActivity activity;
}
