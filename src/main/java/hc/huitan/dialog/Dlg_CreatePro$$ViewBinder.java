/*
 * Binds the project-name field into the dialog and routes the browse icon, OK and Cancel clicks to
 * its onClick method, returning an unbinder that undoes all of this. bind stores the name field on
 * the target and keeps the three clickable views only in the unbinder, each with a debouncing
 * listener. unbind nulls the field, removes the three listeners and clears the target, so a second
 * call throws.
 */
package hc.huitan.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import hc.R;

public class Dlg_CreatePro$$ViewBinder<T extends Dlg_CreatePro> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.et_htCreatePro_proName, "field 'et_htCreatePro_proName'");
    // castView checks that the found view is an EditText. It is stored on the target itself so the
    // dialog can read and set the typed name.
    target.et_htCreatePro_proName = (EditText) finder.castView(view, R.id.et_htCreatePro_proName, "field 'et_htCreatePro_proName'");
    // The browse icon shares the OK and Cancel handler; the dialog separates the three clicks by
    // view id.
    view = finder.findRequiredView(source, R.id.iv_htCreatePro_proName, "method 'onClick'");
    unbinder.browseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_Ok, "method 'onClick'");
    unbinder.okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_Cancel, "method 'onClick'");
    unbinder.cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends Dlg_CreatePro> implements Unbinder {
    private T target;

    View browseView;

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

    protected void unbind(T target) {
      // After this runs the dialog's name field is null, so setProName called later would fail
      // with a NullPointerException.
      target.et_htCreatePro_proName = null;

      browseView.setOnClickListener(null);
      okView.setOnClickListener(null);
      cancelView.setOnClickListener(null);
    }
  }
}
