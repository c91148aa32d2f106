/*
 * Connects Dlg_ShowShiYanShiList to its layout: bind finds the value text view and the list by id,
 * assigns them to the dialog's fields, and attaches click listeners to the yes and cancel buttons
 * that both call the dialog's onClick. The InnerUnbinder it returns holds those buttons so that
 * unbind can null the fields and remove the listeners.
 */
package hc.huitan.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import hc.R;

public class Dlg_ShowShiYanShiList$$ViewBinder<T extends Dlg_ShowShiYanShiList> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    Dlg_ShowShiYanShiList$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is absent, so the layout must contain all four ids.
    view = finder.findRequiredView(source, R.id.tv_shiYan_value1, "field 'tv_shiYan_value1'");
    target.tv_shiYan_value1 = finder.castView(view, R.id.tv_shiYan_value1, "field 'tv_shiYan_value1'");
    view = finder.findRequiredView(source, R.id.rv_shiYan_List, "field 'rv_shiYan_List'");
    target.rv_shiYan_List = finder.castView(view, R.id.rv_shiYan_List, "field 'rv_shiYan_List'");
    view = finder.findRequiredView(source, R.id.bt_shiYan_yes, "method 'onClick'");
    // The button has no field on the dialog, so the unbinder holds it in order to clear its
    // listener.
    unbinder.yesView = view;
    // Debouncing stops a quick double tap from calling onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_shiYan_cancel, "method 'onClick'");
    unbinder.cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected Dlg_ShowShiYanShiList$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new Dlg_ShowShiYanShiList$$ViewBinder.InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends Dlg_ShowShiYanShiList> implements Unbinder {
    private T target;

    View yesView;

    View cancelView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding is allowed once; target is set to null right after, so a repeat call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tv_shiYan_value1 = null;
      target.rv_shiYan_List = null;

      yesView.setOnClickListener(null);
      cancelView.setOnClickListener(null);
    }
  }
}
