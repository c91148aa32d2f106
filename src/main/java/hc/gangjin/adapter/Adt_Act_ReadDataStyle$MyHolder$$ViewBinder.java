/*
 * Connects a ReadDataStyle row holder to its single checkbox and disconnects it later. bind finds
 * the required view by id in the source, casts it into the holder's checkbox field and returns an
 * InnerUnbinder that keeps that holder. unbind nulls the field and drops the holder, so each
 * unbinder can be used once.
 */
package hc.gangjin.adapter;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import hc.R;

public class Adt_Act_ReadDataStyle$MyHolder$$ViewBinder<T extends Adt_Act_ReadDataStyle.MyHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.cb_RDStyleChioce, "field 'cb_RDStyleChioce'");
    target.cb_RDStyleChioce = finder.castView(view, R.id.cb_RDStyleChioce, "field 'cb_RDStyleChioce'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends Adt_Act_ReadDataStyle.MyHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws instead of touching a released
      // holder.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.cb_RDStyleChioce = null;
    }
  }
}
