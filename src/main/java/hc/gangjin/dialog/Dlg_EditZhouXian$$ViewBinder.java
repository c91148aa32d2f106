/*
 * Wires the edit-axis dialog to its layout. bind looks up four required views into the dialog's
 * fields and hooks both buttons to its onClick. It then returns an unbinder that holds the button
 * views, so unbind can null the fields and drop the listeners. unbind may run only once per bind.
 */
package hc.gangjin.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import hc.R;

public class Dlg_EditZhouXian$$ViewBinder<T extends Dlg_EditZhouXian> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Made first so the button views found below can be stored on it for later unbinding.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails if the id is absent from source, and castView fails if the view is
    // not the field's type; the strings name the field in those errors.
    target.rlv_yiDong_showList = finder.castView(finder.findRequiredView(source, R.id.rlv_yiDong_showList, "field 'rlv_yiDong_showList'"), R.id.rlv_yiDong_showList, "field 'rlv_yiDong_showList'");
    target.tv_yiDong_noData = finder.castView(finder.findRequiredView(source, R.id.tv_yiDong_noData, "field 'tv_yiDong_noData'"), R.id.tv_yiDong_noData, "field 'tv_yiDong_noData'");
    target.ll_yiDong_loading = finder.castView(finder.findRequiredView(source, R.id.ll_yiDong_loading, "field 'll_yiDong_loading'"), R.id.ll_yiDong_loading, "field 'll_yiDong_loading'");
    target.tvZXTitle = finder.castView(finder.findRequiredView(source, R.id.tvZXTitle, "field 'tvZXTitle'"), R.id.tvZXTitle, "field 'tvZXTitle'");
    unbinder.btYiDongOk = finder.findRequiredView(source, R.id.bt_yiDong_Ok, "method 'onClick'");
    // DebouncingOnClickListener drops clicks that arrive too soon after the last one, so a double
    // tap reaches onClick once.
    unbinder.btYiDongOk.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View view
        ) {
          target.onClick(view);
        }
      }
    );
    unbinder.btYiDongCancel = finder.findRequiredView(source, R.id.bt_yiDong_Cancel, "method 'onClick'");
    unbinder.btYiDongCancel.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View view
        ) {
          target.onClick(view);
        }
      }
    );
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends Dlg_EditZhouXian> implements Unbinder {
    private T target;

    android.view.View btYiDongOk;

    android.view.View btYiDongCancel;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Nulling target after the first call makes a second unbind throw instead of touching
      // cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.rlv_yiDong_showList = null;
      target.tv_yiDong_noData = null;
      target.ll_yiDong_loading = null;
      target.tvZXTitle = null;
      btYiDongOk.setOnClickListener(null);
      btYiDongCancel.setOnClickListener(null);
    }
  }
}
