/*
 * Looks up SearchCommunityActivity's four views by id and stores them in its fields; unbind clears
 * them. The lookups run when the activity calls ButterKnife.bind(this) in initUi.
 */
package com.jalmevik.jf.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmevik.jf.R;

public class SearchCommunityActivity_ViewBinding implements Unbinder {
  private SearchCommunityActivity target;

  public SearchCommunityActivity_ViewBinding(SearchCommunityActivity target) {
    // The window's decor view serves as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public SearchCommunityActivity_ViewBinding(SearchCommunityActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The message
    // names the field that failed.
    target.mCommunityIvBack = Utils.findRequiredViewAsType(source, R.id.community_iv_back, "field 'mCommunityIvBack'", ImageView.class);
    target.mCommunityEditSearch = Utils.findRequiredViewAsType(source, R.id.community_edit_search, "field 'mCommunityEditSearch'", EditText.class);
    target.mCommunityBtnSearch = Utils.findRequiredViewAsType(source, R.id.community_btn_search, "field 'mCommunityBtnSearch'", Button.class);
    target.mSearchCommunityList = Utils.findRequiredViewAsType(source, R.id.search_community_list, "field 'mSearchCommunityList'", ListView.class);
  }

  @Override
  public void unbind() {
    SearchCommunityActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so any later unbind call fails the check
    // above.
    this.target = null;

    target.mCommunityIvBack = null;
    target.mCommunityEditSearch = null;
    target.mCommunityBtnSearch = null;
    target.mSearchCommunityList = null;
  }
}
