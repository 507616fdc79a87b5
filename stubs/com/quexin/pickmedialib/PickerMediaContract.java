// Stand-in for the media picker library, which no registry here serves: opens the system picker
// for the media type and turns the Uris that it returns into MediaModels.
package com.quexin.pickmedialib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import java.util.ArrayList;
import java.util.List;

public class PickerMediaContract extends ActivityResultContract<PickerMediaParameter, PickerMediaResult> {
    private int requestCode;

    @Override
    public Intent createIntent(Context context, PickerMediaParameter input) {
        requestCode = input.requestCode;
        return new Intent(Intent.ACTION_GET_CONTENT)
                .setType(input.mimeType)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, input.max > 1);
    }

    @Override
    public PickerMediaResult parseResult(int resultCode, Intent intent) {
        List<MediaModel> models = new ArrayList<>();
        if (resultCode == Activity.RESULT_OK && intent != null) {
            ClipData clipData = intent.getClipData();
            if (clipData != null) {
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    models.add(new MediaModel(clipData.getItemAt(i).getUri().toString()));
                }
            } else if (intent.getData() != null) {
                models.add(new MediaModel(intent.getData().toString()));
            }
        }
        return new PickerMediaResult(requestCode, models);
    }
}
