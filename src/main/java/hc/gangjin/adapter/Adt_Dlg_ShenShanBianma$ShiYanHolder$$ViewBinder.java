/*
 * Connects a ShenShanBianma row holder to its single text view and disconnects it later. bind
 * finds the required view by id, casts it into the holder's field and returns an InnerUnbinder.
 * unbind clears the field and forgets the holder, so calling it twice throws
 * IllegalStateException.
 */
package hc.gangjin.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import hc.R;

public class Adt_Dlg_ShenShanBianma$ShiYanHolder$$ViewBinder<T extends Adt_Dlg_ShenShanBianma.ShiYanHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_DevType, "field 'tv_DevType'");
    target.tv_DevType = finder.castView(view, R.id.tv_DevType, "field 'tv_DevType'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends Adt_Dlg_ShenShanBianma.ShiYanHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the holder is what makes the null check above reject a second call.
      target = null;
    }

    protected void unbind(T target) {
      target.tv_DevType = null;
    }
  }
}
