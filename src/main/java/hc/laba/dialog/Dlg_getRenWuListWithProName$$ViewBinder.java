/*
 * Binds the views and click handlers of Dlg_getRenWuListWithProName using ButterKnife's
 * generated-binder pattern. bind looks up four views by id and assigns them to the target's
 * fields. It attaches debounced click listeners to three buttons, each forwarding to
 * target.onClick. It returns an InnerUnbinder holding those button views, so unbind can null the
 * fields and detach the listeners again.
 */
package hc.laba.dialog;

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
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with the quoted description when the id is absent from the layout,
    // and castView reports the same description if the view is not the field's type.
    target.et_SanHeWLMQ_ProName = finder.castView((View) finder.findRequiredView(source, R.id.et_SanHeWLMQ_ProName, "field 'et_SanHeWLMQ_ProName'"), R.id.et_SanHeWLMQ_ProName, "field 'et_SanHeWLMQ_ProName'");
    target.rlv_SanHeWLMQ_showList = finder.castView((View) finder.findRequiredView(source, R.id.rlv_SanHeWLMQ_showList, "field 'rlv_SanHeWLMQ_showList'"), R.id.rlv_SanHeWLMQ_showList, "field 'rlv_SanHeWLMQ_showList'");
    target.tv_SanHeWLMQ_noData = finder.castView((View) finder.findRequiredView(source, R.id.tv_SanHeWLMQ_noData, "field 'tv_SanHeWLMQ_noData'"), R.id.tv_SanHeWLMQ_noData, "field 'tv_SanHeWLMQ_noData'");
    target.ll_SanHeWLMQ_loading = finder.castView((View) finder.findRequiredView(source, R.id.ll_SanHeWLMQ_loading, "field 'll_SanHeWLMQ_loading'"), R.id.ll_SanHeWLMQ_loading, "field 'll_SanHeWLMQ_loading'");
    // The button views are stored on the unbinder, not the target, because the target has no
    // fields for them and unbind needs them to remove the listeners.
    unbinder.bt_SanHeWLMQ_getPlan = (View) finder.findRequiredView(source, R.id.bt_SanHeWLMQ_getPlan, "method 'onClick'");
    ((View) unbinder.bt_SanHeWLMQ_getPlan).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View view) {
          target.onClick(view);
        }
      });
    unbinder.bt_SanHeWLMQ_Ok = (View) finder.findRequiredView(source, R.id.bt_SanHeWLMQ_Ok, "method 'onClick'");
    ((View) unbinder.bt_SanHeWLMQ_Ok).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View view) {
          target.onClick(view);
        }
      });
    unbinder.bt_SanHeWLMQ_Cancel = (View) finder.findRequiredView(source, R.id.bt_SanHeWLMQ_Cancel, "method 'onClick'");
    ((View) unbinder.bt_SanHeWLMQ_Cancel).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View view) {
          target.onClick(view);
        }
      });
    return unbinder;
  }

  /**
   * Kept as a separate protected factory so a subclass binder can supply an unbinder of its own
   * type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends Dlg_getRenWuListWithProName> implements Unbinder {
    private T target;

    View bt_SanHeWLMQ_getPlan;

    View bt_SanHeWLMQ_Ok;

    View bt_SanHeWLMQ_Cancel;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws instead of clearing the
      // bindings twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Resets every field bind assigned and removes all three click listeners, leaving the target
     * with no references into the view tree.
     */
    protected void unbind(T target) {
      target.et_SanHeWLMQ_ProName = null;
      target.rlv_SanHeWLMQ_showList = null;
      target.tv_SanHeWLMQ_noData = null;
      target.ll_SanHeWLMQ_loading = null;
      ((View) bt_SanHeWLMQ_getPlan).setOnClickListener(null);
      ((View) bt_SanHeWLMQ_Ok).setOnClickListener(null);
      ((View) bt_SanHeWLMQ_Cancel).setOnClickListener(null);
    }
  }
}
