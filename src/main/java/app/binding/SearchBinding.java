/*
 * Binds the activity_search layout: a FrameLayout root with a search field, icons, label and
 * history containers, and two EasyRecyclerAndHolderView lists. inflate builds the tree and passes
 * the root to bind. bind looks up thirteen children by ID, in declaration order, and throws on the
 * first one absent. The private constructor stores each view under its ID-derived field, and
 * twelve of them also under an alias. llHistoryTag is the one child with no alias; the alias
 * historyTagLayout points at a different view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import com.brarito.guigui.R;
import com.brarito.guigui.base.recyclerView.EasyRecyclerAndHolderView;
import com.brarito.guigui.common.views.SearchView;
import com.brarito.guigui.common.views.WarpLinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class SearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etSearchContent;

  /**
   * The search result container is this project's SearchView type, as bind casts it, not a plain
   * layout.
   */
  @NonNull
  public final SearchView flResult;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivContentClear;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llHistoryTag;

  @NonNull
  public final RelativeLayout llLabels;

  @NonNull
  public final LinearLayout llSearchLables;

  @NonNull
  public final LinearLayout llWheretag;

  @NonNull
  public final EasyRecyclerAndHolderView recyclerViewRoom;

  @NonNull
  public final WarpLinearLayout tvIdHistorysearchLine;

  @NonNull
  public final EasyRecyclerAndHolderView tvIdHotsearchLine;

  @NonNull
  public final TextView tvRemoveHistory;

  /** The names the screens use for these views; each is the same view as the field it is set from. */
  public final ImageView backButton;
  public final ImageView clearButton;
  /**
   * Same object as tvIdHistorysearchLine, a WarpLinearLayout, not llHistoryTag.
   */
  public final WarpLinearLayout historyTagLayout;
  public final EasyRecyclerAndHolderView hotSearchRecyclerView;
  public final RelativeLayout labelsLayout;
  public final TextView removeHistoryText;
  public final EasyRecyclerAndHolderView roomRecyclerView;
  public final EditText searchEditText;
  public final ImageView searchIcon;
  public final LinearLayout searchLabelsLayout;
  public final SearchView searchResultView;
  public final LinearLayout whereTagLayout;

  /**
   * Two parameters share the EasyRecyclerAndHolderView type and three share ImageView. Argument
   * order in bind must match this list exactly, or views end up in the wrong fields with no
   * compile error.
   */
  private SearchBinding(@NonNull FrameLayout rootView, @NonNull EditText etSearchContent,
      @NonNull SearchView flResult, @NonNull ImageView ivBack, @NonNull ImageView ivContentClear,
      @NonNull ImageView ivSearch, @NonNull LinearLayout llHistoryTag,
      @NonNull RelativeLayout llLabels, @NonNull LinearLayout llSearchLables,
      @NonNull LinearLayout llWheretag, @NonNull EasyRecyclerAndHolderView recyclerViewRoom,
      @NonNull WarpLinearLayout tvIdHistorysearchLine,
      @NonNull EasyRecyclerAndHolderView tvIdHotsearchLine, @NonNull TextView tvRemoveHistory) {
    this.rootView = rootView;
    this.etSearchContent = etSearchContent;
    this.flResult = flResult;
    this.ivBack = ivBack;
    this.ivContentClear = ivContentClear;
    this.ivSearch = ivSearch;
    this.llHistoryTag = llHistoryTag;
    this.llLabels = llLabels;
    this.llSearchLables = llSearchLables;
    this.llWheretag = llWheretag;
    this.recyclerViewRoom = recyclerViewRoom;
    this.tvIdHistorysearchLine = tvIdHistorysearchLine;
    this.tvIdHotsearchLine = tvIdHotsearchLine;
    this.tvRemoveHistory = tvRemoveHistory;
    this.backButton = ivBack;
    this.clearButton = ivContentClear;
    // The alias is set from the WarpLinearLayout found under tv_id_historysearch_line.
    // llHistoryTag keeps only its own field.
    this.historyTagLayout = tvIdHistorysearchLine;
    // hotSearchRecyclerView gets the list found under tv_id_hotsearch_line, and roomRecyclerView
    // gets the one under recycler_view_room. Although both have the same type, they are separate
    // views.
    this.hotSearchRecyclerView = tvIdHotsearchLine;
    this.labelsLayout = llLabels;
    this.removeHistoryText = tvRemoveHistory;
    this.roomRecyclerView = recyclerViewRoom;
    this.searchEditText = etSearchContent;
    this.searchIcon = ivSearch;
    this.searchLabelsLayout = llSearchLables;
    this.searchResultView = flResult;
    this.whereTagLayout = llWheretag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches here. A non-null parent only supplies layout params, and the attach
    // follows through addView, which needs that parent to be non-null.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBinding bind(@NonNull View rootView) {
    int id;
    // The block is exited by break on the first null lookup, leaving id on that view. With, say,
    // only tv_remove_history absent, the twelve earlier lookups succeed and the error names
    // tv_remove_history.
    missingId: {
      id = R.id.et_search_content;
      EditText etSearchContent = (EditText) rootView.findViewById(id);
      if (etSearchContent == null) {
        break missingId;
      }

      id = R.id.fl_result;
      // A view under fl_result of another type throws ClassCastException here rather than the
      // missing-view error.
      SearchView flResult = (SearchView) rootView.findViewById(id);
      if (flResult == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_content_clear;
      ImageView ivContentClear = (ImageView) rootView.findViewById(id);
      if (ivContentClear == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = (ImageView) rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_history_tag;
      LinearLayout llHistoryTag = (LinearLayout) rootView.findViewById(id);
      if (llHistoryTag == null) {
        break missingId;
      }

      id = R.id.ll_labels;
      RelativeLayout llLabels = (RelativeLayout) rootView.findViewById(id);
      if (llLabels == null) {
        break missingId;
      }

      id = R.id.ll_search_lables;
      LinearLayout llSearchLables = (LinearLayout) rootView.findViewById(id);
      if (llSearchLables == null) {
        break missingId;
      }

      id = R.id.ll_wheretag;
      LinearLayout llWheretag = (LinearLayout) rootView.findViewById(id);
      if (llWheretag == null) {
        break missingId;
      }

      id = R.id.recycler_view_room;
      EasyRecyclerAndHolderView recyclerViewRoom = (EasyRecyclerAndHolderView) rootView.findViewById(id);
      if (recyclerViewRoom == null) {
        break missingId;
      }

      // Despite the tv prefix in its ID, this view is cast to WarpLinearLayout, and the hot-search
      // one below to EasyRecyclerAndHolderView. The casts follow the layout's declared types, not
      // the ID names.
      id = R.id.tv_id_historysearch_line;
      WarpLinearLayout tvIdHistorysearchLine = (WarpLinearLayout) rootView.findViewById(id);
      if (tvIdHistorysearchLine == null) {
        break missingId;
      }

      id = R.id.tv_id_hotsearch_line;
      EasyRecyclerAndHolderView tvIdHotsearchLine = (EasyRecyclerAndHolderView) rootView.findViewById(id);
      if (tvIdHotsearchLine == null) {
        break missingId;
      }

      id = R.id.tv_remove_history;
      TextView tvRemoveHistory = (TextView) rootView.findViewById(id);
      if (tvRemoveHistory == null) {
        break missingId;
      }

      // The root must be a FrameLayout, and the arguments follow the constructor's positional
      // order.
      return new SearchBinding((FrameLayout) rootView, etSearchContent, flResult, ivBack,
          ivContentClear, ivSearch, llHistoryTag, llLabels, llSearchLables, llWheretag,
          recyclerViewRoom, tvIdHistorysearchLine, tvIdHotsearchLine, tvRemoveHistory);
    }
    // getResourceName turns the stored id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
