/*
 * Connects a Dlg_TwoMess to its layout by binding two TextViews into the dialog's fields. It also
 * gives the yes and cancel buttons debounced listeners that call the dialog's onClick. The
 * returned InnerUnbinder keeps both buttons so that unbind can null the fields and detach the
 * listeners, and a second unbind throws.
 */
package hc.acommon.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import hc.R;

public class Dlg_TwoMess$$ViewBinder<T extends Dlg_TwoMess> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.tv_twoMess_value1 = finder.castView(finder.<View>findRequiredView(source, R.id.tv_twoMess_value1, "field 'tv_twoMess_value1'"), R.id.tv_twoMess_value1, "field 'tv_twoMess_value1'");
    target.tv_twoMess_value2 = finder.castView(finder.<View>findRequiredView(source, R.id.tv_twoMess_value2, "field 'tv_twoMess_value2'"), R.id.tv_twoMess_value2, "field 'tv_twoMess_value2'");
    // The buttons are kept only on the unbinder, since the dialog has no fields for them. unbind
    // needs them to clear the listeners.
    unbinder.btTwoMessYes = finder.findRequiredView(source, R.id.bt_twoMess_yes, "method 'onClick'");
    // Both anonymous listeners capture target and forward to the same onClick, which switches on
    // the view id.
    unbinder.btTwoMessYes.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    unbinder.btTwoMessCancel = finder.findRequiredView(source, R.id.bt_twoMess_cancel, "method 'onClick'");
    unbinder.btTwoMessCancel.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends Dlg_TwoMess> implements Unbinder {
    private T target;

    View btTwoMessYes;

    View btTwoMessCancel;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Nulling target marks the bindings as cleared, which is how the check above detects a
      // repeated unbind.
      this.target = null;
    }

    /**
     * This is the protected override point. It nulls the dialog's TextView fields first and then
     * removes both listeners, releasing their references to target.
     */
    protected void unbind(T target) {
      target.tv_twoMess_value1 = null;
      target.tv_twoMess_value2 = null;

      btTwoMessYes.setOnClickListener(null);
      btTwoMessCancel.setOnClickListener(null);
    }
  }
}
