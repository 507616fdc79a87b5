// Stand-in for the media picker library, which no registry here serves: the outcome of one pick.
package com.quexin.pickmedialib;

import java.util.List;

public class PickerMediaResult {
    private final int requestCode;
    private final List<MediaModel> resultData;

    public PickerMediaResult(int requestCode, List<MediaModel> resultData) {
        this.requestCode = requestCode;
        this.resultData = resultData;
    }

    /**
     * False when the pick was cancelled or returned nothing.
     */
    public boolean isPicked() {
        return !resultData.isEmpty();
    }

    public int getRequestCode() {
        return requestCode;
    }

    public List<MediaModel> getResultData() {
        return resultData;
    }
}
