/*
 * Fills the three view fields of a ShiYanHolder from the given source and returns an unbinder that
 * sets the same three fields back to null. The lookups in bind and the null-outs in
 * InnerUnbinder.unbind must list the same fields. Each lookup throws when the id is absent or the
 * view is of another type.
 */
package hc.huitan.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import hc.R;

public class Adt_Dlg_SanHeTestListWithProName$ShiYanHolder$$ViewBinder<T extends Adt_Dlg_SanHeTestListWithProName.ShiYanHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ll_itemShiYan_item, "field 'll_itemShiYan_item'");
    target.ll_itemShiYan_item = (LinearLayout) finder.castView(view, R.id.ll_itemShiYan_item, "field 'll_itemShiYan_item'");
    view = finder.findRequiredView(source, R.id.tv_itemShiYan_name, "field 'tv_itemShiYan_name'");
    target.tv_itemShiYan_name = (TextView) finder.castView(view, R.id.tv_itemShiYan_name, "field 'tv_itemShiYan_name'");
    view = finder.findRequiredView(source, R.id.tv_itemShiYan_code, "field 'tv_itemShiYan_code'");
    target.tv_itemShiYan_code = (TextView) finder.castView(view, R.id.tv_itemShiYan_code, "field 'tv_itemShiYan_code'");
    return unbinder;
  }

  /** Creates an unbinder for the given target. */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends Adt_Dlg_SanHeTestListWithProName.ShiYanHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Usable once: it clears the fields, then drops the target, so a repeat call throws
     * IllegalStateException.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Sets every field that bind assigned back to null.
     */
    protected void unbind(T target) {
      target.ll_itemShiYan_item = null;
      target.tv_itemShiYan_name = null;
      target.tv_itemShiYan_code = null;
    }
  }
}
