// Stand-in for the ad renderer's styleable-view contract (vendor code, not served): the views in widget/ take a ViewStyle.
package style;

public interface StyleableView {
    void setStyle(ViewStyle viewStyle);
}
