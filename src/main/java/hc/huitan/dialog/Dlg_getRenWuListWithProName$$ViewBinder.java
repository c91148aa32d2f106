/*
 * Connects the dialog's layout to its fields and its click handler. bind finds each required view
 * in source, casts it into the target's matching field, and gives the three buttons debounced
 * listeners that all forward to target.onClick, which tells them apart by view id. The returned
 * InnerUnbinder keeps the button views so that unbind can later null the fields and detach those
 * listeners. bind must run before unbind, and unbind works only once.
 */
package hc.huitan.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import hc.R;

public class Dlg_getRenWuListWithProName$$ViewBinder<T extends Dlg_getRenWuListWithProName> implements ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field or method description when the id is absent from
   * source, so every id used here must exist in the dialog's layout.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.et_SanHeWLMQ_ProName = finder.castView(finder.findRequiredView(source, R.id.et_SanHeWLMQ_ProName, "field 'et_SanHeWLMQ_ProName'"), R.id.et_SanHeWLMQ_ProName, "field 'et_SanHeWLMQ_ProName'");
    target.rlv_SanHeWLMQ_showList = finder.castView(finder.findRequiredView(source, R.id.rlv_SanHeWLMQ_showList, "field 'rlv_SanHeWLMQ_showList'"), R.id.rlv_SanHeWLMQ_showList, "field 'rlv_SanHeWLMQ_showList'");
    target.tv_SanHeWLMQ_noData = finder.castView(finder.findRequiredView(source, R.id.tv_SanHeWLMQ_noData, "field 'tv_SanHeWLMQ_noData'"), R.id.tv_SanHeWLMQ_noData, "field 'tv_SanHeWLMQ_noData'");
    target.ll_SanHeWLMQ_loading = finder.castView(finder.findRequiredView(source, R.id.ll_SanHeWLMQ_loading, "field 'll_SanHeWLMQ_loading'"), R.id.ll_SanHeWLMQ_loading, "field 'll_SanHeWLMQ_loading'");
    // The button views are stored on the unbinder rather than the target because only unbind needs
    // them again, to clear their listeners.
    unbinder.viewGetPlan = (View) finder.findRequiredView(source, R.id.bt_SanHeWLMQ_getPlan, "method 'onClick'");
    // DebouncingOnClickListener drops clicks that come in quick succession before doClick forwards
    // them.
    unbinder.viewGetPlan.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    unbinder.viewOk = (View) finder.findRequiredView(source, R.id.bt_SanHeWLMQ_Ok, "method 'onClick'");
    unbinder.viewOk.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    unbinder.viewCancel = (View) finder.findRequiredView(source, R.id.bt_SanHeWLMQ_Cancel, "method 'onClick'");
    unbinder.viewCancel.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    return unbinder;
  }

  /**
   * The factory is protected so a subclass can supply its own InnerUnbinder, for example one that
   * overrides unbind(T) to clear extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends Dlg_getRenWuListWithProName> implements Unbinder {
    private T target;

    View viewGetPlan;

    View viewOk;

    View viewCancel;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call is rejected instead of touching
      // fields that were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the reference after unbind(target) drops the unbinder's hold on the dialog and
      // arms the guard above.
      this.target = null;
    }

    protected void unbind(T target) {
      target.et_SanHeWLMQ_ProName = null;
      target.rlv_SanHeWLMQ_showList = null;
      target.tv_SanHeWLMQ_noData = null;
      target.ll_SanHeWLMQ_loading = null;

      viewGetPlan.setOnClickListener(null);
      viewOk.setOnClickListener(null);
      viewCancel.setOnClickListener(null);
    }
  }
}
