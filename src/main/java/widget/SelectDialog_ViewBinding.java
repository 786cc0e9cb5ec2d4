/*
 * Assigns a SelectDialog's three TextViews and two RecyclerViews from views found by id, and nulls
 * them again on unbind.
 */
package widget;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmevik.jf.R;

public class SelectDialog_ViewBinding implements Unbinder {
  private SelectDialog target;

  /**
   * Searches the dialog window's decor view, so the dialog's content view must be set before this
   * runs.
   */
  public SelectDialog_ViewBinding(SelectDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectDialog_ViewBinding(SelectDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the quoted text names
    // the field in that error.
    target.closeText = Utils.findRequiredViewAsType(source, R.id.close, "field 'closeText'", TextView.class);
    target.neighborhood = Utils.findRequiredViewAsType(source, R.id.neighbor, "field 'neighborhood'", TextView.class);
    target.partyBranch = Utils.findRequiredViewAsType(source, R.id.branch, "field 'partyBranch'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recyclerView'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recycler_list2, "field 'recyclerView2'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectDialog target = this.target;
    // Nulling target below makes any second unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeText = null;
    target.neighborhood = null;
    target.partyBranch = null;
    target.recyclerView = null;
    target.recyclerView2 = null;
  }
}
