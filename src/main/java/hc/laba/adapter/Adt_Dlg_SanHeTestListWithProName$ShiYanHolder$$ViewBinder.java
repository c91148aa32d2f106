/*
 * Binds the four row views of a ShiYanHolder by resource id from a source view and returns an
 * unbinder that later nulls those same fields. bind must run before the holder's fields are read,
 * and the returned unbinder can be used once.
 */
package hc.laba.adapter;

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
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Each field is looked up with findRequiredView and then cast with castView; the quoted text
    // names the field in the exception thrown when the view is missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.ll_itemShiYan_item, "field 'll_itemShiYan_item'");
    target.ll_itemShiYan_item = finder.castView(view, R.id.ll_itemShiYan_item, "field 'll_itemShiYan_item'");
    view = finder.findRequiredView(source, R.id.tv_itemShiYan_name, "field 'tv_itemShiYan_name'");
    target.tv_itemShiYan_name = finder.castView(view, R.id.tv_itemShiYan_name, "field 'tv_itemShiYan_name'");
    view = finder.findRequiredView(source, R.id.tv_itemShiYan_code, "field 'tv_itemShiYan_code'");
    target.tv_itemShiYan_code = finder.castView(view, R.id.tv_itemShiYan_code, "field 'tv_itemShiYan_code'");
    view = finder.findRequiredView(source, R.id.tv_itemShiYan_other, "field 'tv_itemShiYan_other'");
    target.tv_itemShiYan_other = finder.castView(view, R.id.tv_itemShiYan_other, "field 'tv_itemShiYan_other'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends Adt_Dlg_SanHeTestListWithProName.ShiYanHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because the first call clears target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the reference releases the holder and marks this unbinder as spent.
      target = null;
    }

    /**
     * Subclasses can override this to clear more fields, while the final unbind above keeps the
     * one-shot check.
     */
    protected void unbind(T target) {
      target.ll_itemShiYan_item = null;
      target.tv_itemShiYan_name = null;
      target.tv_itemShiYan_code = null;
      target.tv_itemShiYan_other = null;
    }
  }
}
