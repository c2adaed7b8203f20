// Stand-in for the shrunk androidx.appcompat.app.w0_2 (a holder the build merged under appcompat's name, not in the served appcompat): only the scheduler field that Smaato's evtetec.SmaatoRegistryConsumer reads.
package androidx.appcompat.app;

public class w0_2 {
    public Object c;
}
