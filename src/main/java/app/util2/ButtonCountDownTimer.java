/*
 * Shows a countdown on a TextView: each tick disables it and shows the type's label with the whole
 * seconds left, and the finish re-enables it with the bare label.
 */
package app.util2;

import android.os.CountDownTimer;
import android.widget.TextView;

public class ButtonCountDownTimer extends CountDownTimer {

    private TextView view;

    private int type;

    public ButtonCountDownTimer(TextView view, long millisInFuture, long countDownInterval, int type) {
        super(millisInFuture, countDownInterval);
        this.view = view;
        this.type = type;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        view.setEnabled(false);
        // Types other than 1 and 2 keep the current text but still disable the view.
        switch (type) {
            case 1:
                // Integer division truncates, so 4,999 ms left shows as 4.
                view.setText("确定（" + millisUntilFinished / 1000 + "）");
                break;
            case 2:
                view.setText("拒绝（" + millisUntilFinished / 1000 + "）");
                break;
        }

    }

    @Override
    public void onFinish() {
        view.setEnabled(true);
        switch (type) {
            case 1:
                view.setText("确定");
                break;
            case 2:
                view.setText("拒绝");
                break;
        }
    }
}
