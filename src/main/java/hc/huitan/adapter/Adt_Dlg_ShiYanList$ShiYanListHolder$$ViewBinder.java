/*
 * Binds the single name TextView of a ShiYanListHolder from the given source and returns an
 * unbinder that later sets it back to null. A missing id, or a view of another type, makes bind
 * throw.
 */
package hc.huitan.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import hc.R;

public class Adt_Dlg_ShiYanList$ShiYanListHolder$$ViewBinder<T extends Adt_Dlg_ShiYanList.ShiYanListHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_itemShiYan_name, "field 'tv_itemShiYan_name'");
    target.tv_itemShiYan_name = (TextView) finder.castView(view, R.id.tv_itemShiYan_name, "field 'tv_itemShiYan_name'");
    return unbinder;
  }

  /** Creates an unbinder for the given target. */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends Adt_Dlg_ShiYanList.ShiYanListHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Works once; a second call throws IllegalStateException because the target has already been
     * dropped.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must null the same field that bind set.
     */
    protected void unbind(T target) {
      target.tv_itemShiYan_name = null;
    }
  }
}
