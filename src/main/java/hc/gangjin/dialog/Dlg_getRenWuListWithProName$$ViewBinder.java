/*
 * Connects the dialog's layout views to its fields and sends clicks on three buttons to its
 * onClick, then returns an object that undoes both. bind looks up each view by id in source, casts
 * it to the field's type and stores it on the target. The InnerUnbinder keeps the three button
 * views because the target has no fields for them, and unbind needs them to detach the listeners.
 * Its target reference also marks whether unbinding has happened, so it can run only once.
 */
package hc.gangjin.dialog;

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

public class Dlg_getRenWuListWithProName$$ViewBinder<T extends hc.gangjin.dialog.Dlg_getRenWuListWithProName> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created before any lookup so that each button view found below can be stored on it as soon
    // as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.et_SanHeWLMQ_ProName = finder.castView(finder.findRequiredView(source, R.id.et_SanHeWLMQ_ProName, "field 'et_SanHeWLMQ_ProName'"), R.id.et_SanHeWLMQ_ProName, "field 'et_SanHeWLMQ_ProName'");
    target.rlv_SanHeWLMQ_showList = finder.castView(finder.findRequiredView(source, R.id.rlv_SanHeWLMQ_showList, "field 'rlv_SanHeWLMQ_showList'"), R.id.rlv_SanHeWLMQ_showList, "field 'rlv_SanHeWLMQ_showList'");
    target.tv_SanHeWLMQ_noData = finder.castView(finder.findRequiredView(source, R.id.tv_SanHeWLMQ_noData, "field 'tv_SanHeWLMQ_noData'"), R.id.tv_SanHeWLMQ_noData, "field 'tv_SanHeWLMQ_noData'");
    target.ll_SanHeWLMQ_loading = finder.castView(finder.findRequiredView(source, R.id.ll_SanHeWLMQ_loading, "field 'll_SanHeWLMQ_loading'"), R.id.ll_SanHeWLMQ_loading, "field 'll_SanHeWLMQ_loading'");
    // Stored on the unbinder rather than the target so unbind can later remove this button's
    // listener.
    unbinder.getPlanView = finder.findRequiredView(source, R.id.bt_SanHeWLMQ_getPlan, "method 'onClick'");
    // ButterKnife's debouncing listener drops a click that arrives while a previous debounced
    // click is still pending, so a fast double tap reaches onClick once.
    unbinder.getPlanView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    unbinder.okView = finder.findRequiredView(source, R.id.bt_SanHeWLMQ_Ok, "method 'onClick'");
    unbinder.okView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    unbinder.cancelView = finder.findRequiredView(source, R.id.bt_SanHeWLMQ_Cancel, "method 'onClick'");
    unbinder.cancelView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass can return its own InnerUnbinder subclass with extra cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends hc.gangjin.dialog.Dlg_getRenWuListWithProName> implements Unbinder {
    private T target;

    View getPlanView;

    View okView;

    View cancelView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind sets target to null after the first call, so a second call fails here instead of
      // clearing fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the four view fields so the dialog stops referencing its views, and detaches the
     * button listeners so a late click cannot call onClick on an unbound dialog.
     */
    protected void unbind(T target) {
      target.et_SanHeWLMQ_ProName = null;
      target.rlv_SanHeWLMQ_showList = null;
      target.tv_SanHeWLMQ_noData = null;
      target.ll_SanHeWLMQ_loading = null;

      getPlanView.setOnClickListener(null);
      okView.setOnClickListener(null);
      cancelView.setOnClickListener(null);
    }
  }
}
