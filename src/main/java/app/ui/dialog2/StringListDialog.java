/*
 * Shows a bottom sheet of rows whose items pair display text with a String value, and passes the
 * tapped StringListItem and its list index to an ItemListener. The constructor inflates
 * dialog_list, binds the inner StringAdapter and works out the slide distance from the screen
 * height and item count. show slides the container up into place; dismiss slides it down and
 * closes the window when the animation ends. The title view and rl_content both dismiss on tap,
 * and addHeader can insert a disabled header row above the items.
 */
package app.ui.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.ColorRes;

import com.brarito.guigui.R;

import java.util.List;

import app.util2.AppUtils;
import app.util2.DensityUtils;
import app.util2.Logger;

public class StringListDialog extends Dialog {
    private StringAdapter adapter;
    private ItemListener listener;
    private List<StringListItem> items;
    private boolean dismissing;
    private LinearLayout container;
    private int offset;
    private TextView titleView;
    private ListView listView;
    private boolean hasHeader = false;
    /**
     * Taken at construction and fixed for the dialog's lifetime; offset is computed from it.
     */
    private int screenHeight = DensityUtils.getScreenHeight();//屏幕的高度

    public StringListDialog(Context context, String title, List<StringListItem> items, ItemListener listener) {
        super(context, R.style.Dialog);
        this.items = items;
        this.listener = listener;
        initView(title);
        initListeners();
    }

    private void initListeners() {
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    if (hasHeader) {
                        // Position 0 is the header view, so the tapped index is shifted down by
                        // one; a result below 0 or past the last item, such as a tap on the header
                        // itself, is ignored.
                        position -= 1;
                        if (position < 0 || position >= items.size())
                            return;
                        if (!items.get(position).enabled)
                            return;

                        listener.onItemSelected(items.get(position), position);
                        dismiss();
                    } else {
                        // A tap on a disabled item neither notifies the listener nor closes the
                        // dialog.
                        if (!items.get(position).enabled)
                            return;

                        listener.onItemSelected(items.get(position), position);
                        dismiss();
                    }

                }
            }
        });
    }

    private void initView(String title) {
        setContentView(R.layout.dialog_list);
        Window win = getWindow();
        if (win != null) {
            win.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams attr = win.getAttributes();
            attr.width = ViewGroup.LayoutParams.MATCH_PARENT;
            attr.height = ViewGroup.LayoutParams.MATCH_PARENT;
            win.setAttributes(attr);
        }

        container = (LinearLayout) findViewById(R.id.ll_container);
        titleView = (TextView) findViewById(R.id.tv_cancel_dialog);
        titleView.setText(title);
        listView = (ListView) findViewById(R.id.lv_content_dialog);
        adapter = new StringAdapter();
        listView.setAdapter(adapter);
        // Pixels the panel travels: screen height minus 55dp for each item plus two extra rows,
        // minus 10dp. For example, on an 1800px screen with dp2px(55) = 110 and dp2px(10) = 20,
        // four items give 1800 - (110 * 6 + 20) = 1120.
        offset = screenHeight - (DensityUtils.dp2px(55.0f) * (items.size() + 2) + DensityUtils.dp2px(10.0f));
        findViewById(R.id.rl_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    public void dismiss() {
        // While a slide-out is running, further calls return at once, so title, background and
        // item taps cannot start a second animation.
        if (dismissing)
            return;
        dismissing = true;

        TranslateAnimation trans = new TranslateAnimation(1.0f, 1.0f, 0.0f, offset);
        trans.setDuration(300);
        // Keeps the panel at its end position after the 300ms slide, so it does not jump back
        // before the window closes.
        trans.setFillAfter(true);
        trans.setInterpolator(new AccelerateDecelerateInterpolator());
        trans.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                supper();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        container.startAnimation(trans);

        // onCancel fires for every dismissal, including the one that follows onItemSelected, and
        // fires as the slide starts rather than when the window closes.
        if (listener != null)
            listener.onCancel();
    }

    public void addHeader(String title) {
        // A null or empty title leaves the list without a header and positions unshifted.
        if (TextUtils.isEmpty(title))
            return;
        hasHeader = true;
        View headView = View.inflate(getContext(), R.layout.dialog_list_headview, null);
        TextView listTitleView = (TextView) headView.findViewById(R.id.tv_title_dialog);
        headView.setEnabled(false);
        headView.setClickable(false);
        listView.addHeaderView(headView);
        listTitleView.setText(title);
    }

    /**
     * Calls Dialog.dismiss directly because the overridden dismiss would return on the dismissing
     * flag; clearing the flag afterwards lets a later dismiss run again.
     */
    private void supper() {
        StringListDialog.super.dismiss();
        dismissing = false;
    }

    @Override
    public void show() {
        try {
            super.show();
            // Runs the same 300ms slide in reverse, from offset up to 0; if the window cannot be
            // added, the BadTokenException is caught and logged.
            TranslateAnimation trans = new TranslateAnimation(1.0f, 1.0f, offset, 0.0f);
            trans.setDuration(300);
            trans.setInterpolator(new AccelerateDecelerateInterpolator());
            container.startAnimation(trans);
        } catch (WindowManager.BadTokenException e) {
            Logger.print("创建弹窗失败，Activity已销毁");
        }
    }

    public interface ItemListener {
        void onItemSelected(StringListItem item, int position);

        void onCancel();
    }

    public static class StringListItem {
        public String text;
        public boolean enabled;
        public String value;
        public int textColor;

        public StringListItem(String text, String value) {
            this(text, value, true);
        }

        public StringListItem(String text, String value, boolean enabled) {
            this(text, value, enabled, R.color.c_242323);
        }

        public StringListItem(String text, String value, @ColorRes int textColor) {
            this(text, value, true, textColor);
        }

        public StringListItem(String text, String value, boolean enabled, @ColorRes int textColor) {
            this.text = text;
            this.value = value;
            this.enabled = enabled;
            // Resolved once from a colour resource id into a colour value; without an explicit
            // colour the item uses R.color.c_242323.
            this.textColor = AppUtils.getColorValue(textColor);
        }
    }

    public class StringAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are positions, not item values; clicks are matched by position.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            ViewHolder holder;
            // A null convertView means a new row to inflate; otherwise the ViewHolder stored in
            // its tag gives the TextView without another lookup.
            if (convertView == null) {
                holder = new ViewHolder();
                view = View.inflate(getContext(), R.layout.dialog_list_item, null);
                holder.textView = (TextView) view.findViewById(R.id.tv_content_dialog_item);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ViewHolder) view.getTag();
            }
            holder.textView.setText(items.get(position).text);
            holder.textView.setEnabled(items.get(position).enabled);
            // Disabled items are drawn in R.color.c_cccccc regardless of their own textColor.
            if (items.get(position).enabled) {
                holder.textView.setTextColor(items.get(position).textColor);
            } else {
                holder.textView.setTextColor(AppUtils.getColorValue(R.color.c_cccccc));
            }
            return view;
        }
    }

    public static class ViewHolder {
        public TextView textView;
    }
}
