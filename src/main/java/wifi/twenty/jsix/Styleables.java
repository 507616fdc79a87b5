package wifi.twenty.jsix;

import wifi.wangeng.jsix.R;

/**
 * Attribute arrays of the custom views, in the order that their readers index them.
 */
public final class Styleables {
    public static final int[] gradienterView = R.styleable.GradienterView;
}
