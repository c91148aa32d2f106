/*
 * Connects the dialog's OK and Cancel buttons to its OnMyClick method and returns an unbinder that
 * later detaches both listeners. bind finds each required view in source, keeps it in the unbinder
 * and installs a debouncing click listener that forwards the clicked view. The unbinder accepts
 * one unbind call; a second call throws because the target reference is cleared after the first.
 */
package hc.huitan.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import hc.R;

public class Dlg_ChoiceShiShiSerivice$$ViewBinder<T extends Dlg_ChoiceShiShiSerivice> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.bt_ChoiceShiShi_Ok, "method 'OnMyClick'");
    unbinder.okView = view;
    // Both buttons forward to the same handler, which tells them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnMyClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_ChoiceShiShi_Cancel, "method 'OnMyClick'");
    unbinder.cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnMyClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends Dlg_ChoiceShiShiSerivice> implements Unbinder {
    private T target;

    View okView;

    View cancelView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Only the two listeners are removed, because this binder stores no view in a field of the
     * dialog.
     */
    protected void unbind(T target) {
      okView.setOnClickListener(null);
      cancelView.setOnClickListener(null);
    }
  }
}
