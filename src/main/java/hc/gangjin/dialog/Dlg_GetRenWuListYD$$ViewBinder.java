/*
 * Wires a Dlg_GetRenWuListYD to its layout views through ButterKnife. bind looks up each required
 * view in source and casts it into the matching field of the target. It attaches a debouncing
 * click listener to six of those views, and each listener forwards the click to the target's
 * single onClick method. It returns an InnerUnbinder that keeps those six views, so that unbind
 * can detach their listeners and null the target's fields; each unbinder can be unbound only once.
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

public class Dlg_GetRenWuListYD$$ViewBinder<T extends Dlg_GetRenWuListYD> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be stored in it as soon as its
    // listener is attached.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is absent from source, and the description string names
    // the field and method in that error message.
    view = (View) finder.findRequiredView(source, R.id.tv_yiDong_startDate, "field 'tv_yiDong_startDate' and method 'onClick'");
    target.tv_yiDong_startDate = (TextView) finder.castView(view, R.id.tv_yiDong_startDate, "field 'tv_yiDong_startDate'");
    unbinder.startDateView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the next
    // main-thread pass, so a double tap opens one date picker, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_yiDong_endDate, "field 'tv_yiDong_endDate' and method 'onClick'");
    target.tv_yiDong_endDate = (TextView) finder.castView(view, R.id.tv_yiDong_endDate, "field 'tv_yiDong_endDate'");
    unbinder.endDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These five views only fill fields and get no listener, so the unbinder keeps no reference to
    // them.
    target.rlv_yiDong_showList = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rlv_yiDong_showList, "field 'rlv_yiDong_showList'"), R.id.rlv_yiDong_showList, "field 'rlv_yiDong_showList'");
    target.tv_yiDong_noData = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_yiDong_noData, "field 'tv_yiDong_noData'"), R.id.tv_yiDong_noData, "field 'tv_yiDong_noData'");
    target.ll_yiDong_loading = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_yiDong_loading, "field 'll_yiDong_loading'"), R.id.ll_yiDong_loading, "field 'll_yiDong_loading'");
    target.viewTime = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.viewTime, "field 'viewTime'"), R.id.viewTime, "field 'viewTime'");
    target.viewName = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.viewName, "field 'viewName'"), R.id.viewName, "field 'viewName'");
    target.et_SanHe_ProName = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_SanHe_ProName, "field 'et_SanHe_ProName'"), R.id.et_SanHe_ProName, "field 'et_SanHe_ProName'");
    // The two get-plan buttons, OK and Cancel get no field on the target, so the unbinder's
    // reference is the only one kept for clearing their listeners.
    view = (View) finder.findRequiredView(source, R.id.bt_SanHe_getPlan, "method 'onClick'");
    unbinder.getPlanSanHeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.bt_yiDong_getPlan, "method 'onClick'");
    unbinder.getPlanYiDongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.bt_yiDong_Ok, "method 'onClick'");
    unbinder.okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.bt_yiDong_Cancel, "method 'onClick'");
    unbinder.cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    return unbinder;
  }

  /**
   * Subclasses can override this to return their own InnerUnbinder that clears further bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the listener-bearing views between bind and unbind.
   */
  protected static class InnerUnbinder<T extends Dlg_GetRenWuListYD> implements Unbinder {
    private T target;

    View startDateView;

    View endDateView;

    View getPlanSanHeView;

    View getPlanYiDongView;

    View okView;

    View cancelView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that has already run, so a second call throws instead of
      // clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed so the views stop holding the dialog through the anonymous listeners,
     * and every field set in bind is reset to null.
     */
    protected void unbind(T target) {
      startDateView.setOnClickListener(null);
      target.tv_yiDong_startDate = null;
      endDateView.setOnClickListener(null);
      target.tv_yiDong_endDate = null;
      target.rlv_yiDong_showList = null;
      target.tv_yiDong_noData = null;
      target.ll_yiDong_loading = null;
      target.viewTime = null;
      target.viewName = null;
      target.et_SanHe_ProName = null;
      getPlanSanHeView.setOnClickListener(null);
      getPlanYiDongView.setOnClickListener(null);
      okView.setOnClickListener(null);
      cancelView.setOnClickListener(null);
    }
  }
}
