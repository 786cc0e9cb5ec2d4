/*
 * Fills the three view fields of PartyRegistListActivity from a source view tree and clears them
 * again in unbind, which may be called only once.
 */
package com.jalmevik.jf.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.widget.TitleBar;

public class PartyRegistListActivity_ViewBinding implements Unbinder {
  private PartyRegistListActivity target;

  /**
   * Searches the window's decor view, so the content view must be set before construction.
   */
  public PartyRegistListActivity_ViewBinding(PartyRegistListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PartyRegistListActivity_ViewBinding(PartyRegistListActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class fails here with an exception naming the field.
    target.mListMemberTitle = Utils.findRequiredViewAsType(source, R.id.list_member_title, "field 'mListMemberTitle'", TitleBar.class);
    target.mMyPartyList = Utils.findRequiredViewAsType(source, R.id.my_party_list, "field 'mMyPartyList'", ListView.class);
    target.mNoDataShow = Utils.findRequiredViewAsType(source, R.id.no_data_show, "field 'mNoDataShow'", ImageView.class);
  }

  @Override
  public void unbind() {
    PartyRegistListActivity target = this.target;
    // A cleared target marks a binding already released, so a second call throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListMemberTitle = null;
    target.mMyPartyList = null;
    target.mNoDataShow = null;
  }
}
