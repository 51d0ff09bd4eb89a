// Stand-in for the image slider library (not served here): the indicator animations that the app
// names.
package com.smarteist.autoimageslider.IndicatorView.animation.type;

public enum IndicatorAnimationType {
    WORM
}
