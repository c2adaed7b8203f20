// Stand-in for the APS SDK's ad size type (not served): the kinds of APS slot the tree names.
package adformat;

public enum AdSizeType {
    BANNER
}
