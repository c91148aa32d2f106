/*
 * Binds the exit button and viewfinder view of Dlg_SaoMa into its fields and routes exit taps to
 * the dialog's onClick. The returned unbinder clears both fields and the exit listener, and throws
 * if it is used twice.
 */
package hc.acommon.dialog;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenletro.app.zxing.view.ViewfinderDialogView;

import hc.R;

public class Dlg_SaoMa$$ViewBinder<T extends Dlg_SaoMa> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The exit button is looked up once and used both as the field value and as the click target.
    // The description names both uses, so a failure message covers each of them.
    view = finder.findRequiredView(source, R.id.bt_saoMa_exit, "field 'bt_saoMa_exit' and method 'onClick'");
    target.bt_saoMa_exit = finder.castView(view, R.id.bt_saoMa_exit, "field 'bt_saoMa_exit'");
    unbinder.exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sfv_saoMa_viewfinder = finder.castView(finder.findRequiredView(source, R.id.sfv_saoMa_viewfinder, "field 'sfv_saoMa_viewfinder'"), R.id.sfv_saoMa_viewfinder, "field 'sfv_saoMa_viewfinder'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps its own reference to the exit view, so the listener can be removed whatever state the
   * target's fields are in.
   */
  protected static class InnerUnbinder<T extends Dlg_SaoMa> implements Unbinder {
    private T target;

    View exitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // The listener is detached before the fields are nulled, so the button no longer reaches the
      // dialog after unbind.
      exitView.setOnClickListener(null);
      target.bt_saoMa_exit = null;
      target.sfv_saoMa_viewfinder = null;
    }
  }
}
