package security.conscrypt;

import org.conscrypt.Conscrypt;

public abstract class ConscryptSupport {
    
    /**
     * Checks whether the current Conscrypt version is at least 2.1.0.
     * 
     * @return true if the version is 2.1.0 or newer, false otherwise
     */
    public static boolean isVersionSupported() {
        Conscrypt.Version version = Conscrypt.version();
        
        // A missing version counts as unsupported instead of throwing.
        if (version == null) return false;
        
        int major = version.major();
        int minor = version.minor();
        int patch = version.patch();
        
        // Only 2.1.x and later pass: 1.x and 2.0.x return false, 2.2+ and 3+ return true.
        if (major == 2) {
            
            if (minor == 1) {
                return patch >= 0;
            }
            
            return minor > 1;
            
        } else if (major > 2) {
            return true;
        }
        
        return false;
    }
    
    /**
     * Returns whether Conscrypt is supported.
     */
    public static boolean isSupported() {
        // Reads okhttp's ConscryptPlatform flag; no version check happens here, unlike
        // isVersionSupported.
        return okhttp3.internal.platform.ConscryptPlatform.Companion.isSupported();
    }
}
