/*
 * Sets a TextView's typeface from a FontType: DinBold and YouSheHei load a TTF from assets through
 * App.appContext, GameFont uses the platform bold default, and No resets to the plain default.
 */
package app.font;

import android.graphics.Typeface;
import android.widget.TextView;

import com.brarito.guigui.base.application.App;

public class FontApplier {

    public static void applyFont(TextView textView, FontType fontType) {
        // Starting from the current typeface means any type without a case keeps the view's
        // existing font.
        Typeface typeface = textView.getTypeface();
        // A null fontType throws NullPointerException at this switch.
        switch (fontType) {
            case DinBold:
                typeface = Typeface.createFromAsset(
                        App.appContext.getAssets(), "font/dinBold.ttf");
                break;
            case GameFont:
                typeface = Typeface.DEFAULT_BOLD;
                break;
            case YouSheHei:
                typeface = Typeface.createFromAsset(
                        App.appContext.getAssets(), "font/ysbth.ttf");
                break;
            case No:
                typeface = Typeface.DEFAULT;
                break;
            default:
                break;
        }
        textView.setTypeface(typeface);
    }
}
