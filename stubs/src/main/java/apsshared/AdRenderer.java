// Stand-in for the Amazon APS SDK's ad renderer (not served): only the type that aps/ uses; it renders nothing.
package apsshared;

public class AdRenderer {
}
