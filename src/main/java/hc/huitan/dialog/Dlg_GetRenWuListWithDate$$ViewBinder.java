/*
 * Binds the dialog's views by resource id into its fields and sends clicks on the two date fields
 * and three buttons to its onClick. bind looks up each view through the finder and casts it into a
 * field where the dialog declares one. Each clickable view is also kept in an InnerUnbinder, which
 * later removes the listeners and nulls the fields. Unbinding works once per bind.
 */
package hc.huitan.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import hc.R;

public class Dlg_GetRenWuListWithDate$$ViewBinder<T extends Dlg_GetRenWuListWithDate> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder exists before any lookup, so each clickable view can be stored on it as soon as
    // it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted text names the field and method this id serves, so the finder's message can name
    // them if the view is absent.
    view = finder.findRequiredView(source, R.id.tv_yiDong_startDate, "field 'tv_yiDong_startDate' and method 'onClick'");
    target.tv_yiDong_startDate = finder.castView(view, R.id.tv_yiDong_startDate, "field 'tv_yiDong_startDate'");
    unbinder.startDateView = view;
    // The debouncing listener drops rapid repeat clicks before doClick, so a double tap sends one
    // onClick, which then branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_yiDong_endDate, "field 'tv_yiDong_endDate' and method 'onClick'");
    target.tv_yiDong_endDate = finder.castView(view, R.id.tv_yiDong_endDate, "field 'tv_yiDong_endDate'");
    unbinder.endDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views take no click handler, so they are only cast into fields and are not kept on the
    // unbinder.
    target.rlv_yiDong_showList = finder.castView(finder.findRequiredView(source, R.id.rlv_yiDong_showList, "field 'rlv_yiDong_showList'"), R.id.rlv_yiDong_showList, "field 'rlv_yiDong_showList'");
    target.tv_yiDong_noData = finder.castView(finder.findRequiredView(source, R.id.tv_yiDong_noData, "field 'tv_yiDong_noData'"), R.id.tv_yiDong_noData, "field 'tv_yiDong_noData'");
    target.ll_yiDong_loading = finder.castView(finder.findRequiredView(source, R.id.ll_yiDong_loading, "field 'll_yiDong_loading'"), R.id.ll_yiDong_loading, "field 'll_yiDong_loading'");
    // The buttons have no field; the view is kept only so its listener can be removed on unbind.
    view = finder.findRequiredView(source, R.id.bt_yiDong_getPlan, "method 'onClick'");
    unbinder.getPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_yiDong_Ok, "method 'onClick'");
    unbinder.okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_yiDong_Cancel, "method 'onClick'");
    unbinder.cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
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

  protected static class InnerUnbinder<T extends Dlg_GetRenWuListWithDate> implements Unbinder {
    private T target;

    View startDateView;

    View endDateView;

    View getPlanView;

    View okView;

    View cancelView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target also serves as the bound flag: it is nulled after the first unbind, so a second
      // call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Removes the listeners from the views stored during bind and nulls every bound field.
     */
    protected void unbind(T target) {
      startDateView.setOnClickListener(null);
      target.tv_yiDong_startDate = null;
      endDateView.setOnClickListener(null);
      target.tv_yiDong_endDate = null;
      target.rlv_yiDong_showList = null;
      target.tv_yiDong_noData = null;
      target.ll_yiDong_loading = null;
      getPlanView.setOnClickListener(null);
      okView.setOnClickListener(null);
      cancelView.setOnClickListener(null);
    }
  }
}
