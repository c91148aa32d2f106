/*
 * Binds the dialog's views and button clicks with ButterKnife. bind looks up four required views,
 * casts them into the dialog's fields, then gives three buttons debounced listeners that all call
 * the dialog's onClick. The returned InnerUnbinder keeps those button views so that unbind can
 * null the dialog fields and detach the listeners. unbind can run only once.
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

public class Dlg_getShenShanBianma$$ViewBinder<T extends Dlg_getShenShanBianma> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws if the id is missing from source, so every listed id must exist in
    // the dialog layout; castView converts the view to the field's declared type.
    target.et_SanHeWLMQ_ProName = finder.castView(finder.findRequiredView(source, R.id.et_SanHeWLMQ_ProName, "field 'et_SanHeWLMQ_ProName'"), R.id.et_SanHeWLMQ_ProName, "field 'et_SanHeWLMQ_ProName'");
    target.tv_SanHeWLMQ_noData = finder.castView(finder.findRequiredView(source, R.id.tv_SanHeWLMQ_noData, "field 'tv_SanHeWLMQ_noData'"), R.id.tv_SanHeWLMQ_noData, "field 'tv_SanHeWLMQ_noData'");
    target.ll_SanHeWLMQ_loading = finder.castView(finder.findRequiredView(source, R.id.ll_SanHeWLMQ_loading, "field 'll_SanHeWLMQ_loading'"), R.id.ll_SanHeWLMQ_loading, "field 'll_SanHeWLMQ_loading'");
    target.sp_bianmaName = finder.castView(finder.findRequiredView(source, R.id.sp_bianmaName, "field 'sp_bianmaName'"), R.id.sp_bianmaName, "field 'sp_bianmaName'");
    // Button views are kept on the unbinder, not the dialog, because only the unbinder needs them
    // later to remove their listeners.
    unbinder.bt_SanHeWLMQ_getPlan = finder.findRequiredView(source, R.id.bt_SanHeWLMQ_getPlan, "method 'onClick'");
    // The debouncing listener ignores rapid repeat clicks, so a double tap does not start two
    // queries or confirm twice.
    unbinder.bt_SanHeWLMQ_getPlan.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    unbinder.bt_SanHeWLMQ_Ok = finder.findRequiredView(source, R.id.bt_SanHeWLMQ_Ok, "method 'onClick'");
    unbinder.bt_SanHeWLMQ_Ok.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    unbinder.bt_SanHeWLMQ_Cancel = finder.findRequiredView(source, R.id.bt_SanHeWLMQ_Cancel, "method 'onClick'");
    unbinder.bt_SanHeWLMQ_Cancel.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends Dlg_getShenShanBianma> implements Unbinder {
    private T target;

    View bt_SanHeWLMQ_getPlan;

    View bt_SanHeWLMQ_Ok;

    View bt_SanHeWLMQ_Cancel;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws instead of touching
      // released views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Undoes exactly what bind set up: four fields cleared and three listeners removed; it is
     * protected so a subclass can clear more.
     */
    protected void unbind(T target) {
      target.et_SanHeWLMQ_ProName = null;
      target.tv_SanHeWLMQ_noData = null;
      target.ll_SanHeWLMQ_loading = null;
      target.sp_bianmaName = null;
      bt_SanHeWLMQ_getPlan.setOnClickListener(null);
      bt_SanHeWLMQ_Ok.setOnClickListener(null);
      bt_SanHeWLMQ_Cancel.setOnClickListener(null);
    }
  }
}
