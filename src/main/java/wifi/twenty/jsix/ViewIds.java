package wifi.twenty.jsix;

import wifi.wangeng.jsix.R;

/**
 * Ids of the views that TestFragment looks up in fragment_test.
 */
public final class ViewIds {
    public static final int topBar = R.id.topBar;
    public static final int pickSingleImage = R.id.pickSingleImage;
    public static final int pickImages = R.id.pickImages;
    public static final int pickVideos = R.id.pickVideos;
    public static final int pickAudios = R.id.pickAudios;
}
