/*
 * Fills the server-row holder's three view fields through Butterknife. bind looks each view up by
 * id in the source, casts it and stores it in the matching field, then returns an unbinder. That
 * unbinder sets the fields back to null and drops its target, so a second unbind call throws
 * IllegalStateException.
 */
package hc.acommon.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import hc.R;

public class Adt_Act_ServerList$MyViewHodler$$ViewBinder<T extends Adt_Act_ServerList.MyViewHodler> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first and holds the same target whose fields are filled below.
    Unbinder unbinder = createUnbinder(target);
    // The description string names the field in the error Butterknife raises when the id is
    // missing from the layout or the view has the wrong type.
    target.tv_itemSer_name = finder.castView(finder.<View>findRequiredView(source, R.id.tv_itemSer_name, "field 'tv_itemSer_name'"), R.id.tv_itemSer_name, "field 'tv_itemSer_name'");
    target.ll_itemSer_del = finder.castView(finder.<View>findRequiredView(source, R.id.ll_itemSer_del, "field 'll_itemSer_del'"), R.id.ll_itemSer_del, "field 'll_itemSer_del'");
    target.iv_itemSer_del = finder.castView(finder.<View>findRequiredView(source, R.id.iv_itemSer_del, "field 'iv_itemSer_del'"), R.id.iv_itemSer_del, "field 'iv_itemSer_del'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends Adt_Act_ServerList.MyViewHodler> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A cleared target marks bindings already released, so calling unbind twice fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulling the fields releases the holder's references to the row's views.
     */
    protected void unbind(T target) {
      target.tv_itemSer_name = null;
      target.ll_itemSer_del = null;
      target.iv_itemSer_del = null;
    }
  }
}
