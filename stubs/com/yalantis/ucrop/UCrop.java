// Stand-in for uCrop's UCrop builder (Central serves only a pre-AndroidX uCrop whose start() takes a
// support Fragment): start() opens the stand-in UCropActivity for result under REQUEST_CROP, with the
// source and destination Uris; the options are carried along but no crop screen is shown.
package com.yalantis.ucrop;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class UCrop {

    public static final int REQUEST_CROP = 69;
    public static final int RESULT_ERROR = 96;
    public static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    public static final String EXTRA_ASPECT_RATIO_X = "com.yalantis.ucrop.AspectRatioX";
    public static final String EXTRA_ASPECT_RATIO_Y = "com.yalantis.ucrop.AspectRatioY";

    private final Bundle extras = new Bundle();

    private UCrop(Uri source, Uri destination) {
        extras.putParcelable(EXTRA_INPUT_URI, source);
        extras.putParcelable(EXTRA_OUTPUT_URI, destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withAspectRatio(float x, float y) {
        extras.putFloat(EXTRA_ASPECT_RATIO_X, x);
        extras.putFloat(EXTRA_ASPECT_RATIO_Y, y);
        return this;
    }

    public UCrop withOptions(Options options) {
        extras.putAll(options.getOptionBundle());
        return this;
    }

    public Intent getIntent(Context context) {
        return new Intent(context, UCropActivity.class).putExtras(extras);
    }

    public void start(Context context, Fragment fragment) {
        fragment.startActivityForResult(getIntent(context), REQUEST_CROP);
    }

    /**
     * A null intent gives null in this stub, while uCrop's getOutput reads the extra straight from
     * the intent and throws on null.
     */
    public static Uri getOutput(Intent intent) {
        return intent == null ? null : (Uri) intent.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    public static class Options {
        private final Bundle bundle = new Bundle();

        public Bundle getOptionBundle() {
            return bundle;
        }

        public void setCropFrameStrokeWidth(int width) { bundle.putInt("com.yalantis.ucrop.CropFrameStrokeWidth", width); }
        public void setHideBottomControls(boolean hide) { bundle.putBoolean("com.yalantis.ucrop.HideBottomControls", hide); }
        public void setShowCropGrid(boolean show) { bundle.putBoolean("com.yalantis.ucrop.ShowCropGrid", show); }
        public void setCircleDimmedLayer(boolean circle) { bundle.putBoolean("com.yalantis.ucrop.CircleDimmedLayer", circle); }
        public void setFreeStyleCropEnabled(boolean enabled) { bundle.putBoolean("com.yalantis.ucrop.FreeStyleCrop", enabled); }
        public void setShowCropFrame(boolean show) { bundle.putBoolean("com.yalantis.ucrop.ShowCropFrame", show); }
        public void setToolbarTitle(String title) { bundle.putString("com.yalantis.ucrop.UcropToolbarTitleText", title); }

        public void setAllowedGestures(int tabScale, int tabRotate, int tabAspectRatio) {
            bundle.putIntArray("com.yalantis.ucrop.AllowedGestures", new int[]{tabScale, tabRotate, tabAspectRatio});
        }
    }
}
