/*
 * Connects ShiYanListHolder's tv_itemShiYan_name field to the view with the same id and returns an
 * Unbinder that later sets the field back to null.
 */
package hc.huitan.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import hc.R;

public class Adt_Act_SanHeTestList$ShiYanListHolder$$ViewBinder<T extends Adt_Act_SanHeTestList.ShiYanListHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    // The string names the field in ButterKnife's error when source has no view with this id.
    view = finder.findRequiredView(source, R.id.tv_itemShiYan_name, "field 'tv_itemShiYan_name'");
    target.tv_itemShiYan_name = finder.castView(view, R.id.tv_itemShiYan_name, "field 'tv_itemShiYan_name'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends Adt_Act_SanHeTestList.ShiYanListHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the first call clears the target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tv_itemShiYan_name = null;
    }
  }
}
