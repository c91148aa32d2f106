/*
 * Connects Dlg_ShowSanHeTestList to its layout: bind finds the value text view and the list by id,
 * stores them in the dialog's fields, and gives the yes and cancel buttons click listeners that
 * both forward to the dialog's onClick. The returned InnerUnbinder keeps the two button views so
 * unbind can later clear the fields and remove the listeners.
 */
package hc.huitan.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import hc.R;

public class Dlg_ShowSanHeTestList$$ViewBinder<T extends Dlg_ShowSanHeTestList> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    Dlg_ShowSanHeTestList$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws, naming the field in the given text, when the id is not in the
    // layout, so every one of these four ids must exist.
    view = finder.findRequiredView(source, R.id.tv_sanHeList_value1, "field 'tv_sanHeList_value1'");
    target.tv_sanHeList_value1 = finder.castView(view, R.id.tv_sanHeList_value1, "field 'tv_sanHeList_value1'");
    view = finder.findRequiredView(source, R.id.rv_sanHeList_List, "field 'rv_sanHeList_List'");
    target.rv_sanHeList_List = finder.castView(view, R.id.rv_sanHeList_List, "field 'rv_sanHeList_List'");
    view = finder.findRequiredView(source, R.id.bt_sanHeList_yes, "method 'onClick'");
    // The dialog has no field for this button, so the unbinder keeps it to detach the listener
    // later.
    unbinder.yesView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_sanHeList_cancel, "method 'onClick'");
    unbinder.cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Kept separate so a subclass binder can return its own unbinder type.
   */
  protected Dlg_ShowSanHeTestList$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new Dlg_ShowSanHeTestList$$ViewBinder.InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends Dlg_ShowSanHeTestList> implements Unbinder {
    private T target;

    View yesView;

    View cancelView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails here because the target is cleared below.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tv_sanHeList_value1 = null;
      target.rv_sanHeList_List = null;

      yesView.setOnClickListener(null);
      cancelView.setOnClickListener(null);
    }
  }
}
