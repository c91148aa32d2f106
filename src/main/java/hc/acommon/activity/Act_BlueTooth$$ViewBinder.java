/*
 * Binds the Bluetooth activity's views from its layout into its fields and sends clicks on two of
 * them to the activity's onClick, then returns an unbinder that undoes this. bind finds each id on
 * the source, casts the view to the field's type and assigns it. The refresh text and scan row
 * also get a debounced click listener, and the unbinder keeps those two views so it can remove the
 * listeners later. unbind can run once: it clears every field and both listeners, drops the
 * target, and throws IllegalStateException if called again.
 */
package hc.acommon.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import hc.R;
import hc.acommon.ZView.MaxListView;

public class Act_BlueTooth$$ViewBinder<T extends Act_BlueTooth> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is made first so the clickable views can be stored on it as each one is bound;
    // subclasses can supply their own through createUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ll_blueToothTitle, "field 'll_blueToothTitle'");
    target.ll_blueToothTitle = finder.castView(view, R.id.ll_blueToothTitle, "field 'll_blueToothTitle'");
    view = finder.findRequiredView(source, R.id.lv_BTBond, "field 'lv_BTBond'");
    target.lv_BTBond = finder.castView(view, R.id.lv_BTBond, "field 'lv_BTBond'");
    view = finder.findRequiredView(source, R.id.tv_refresh, "field 'tv_refresh' and method 'onClick'");
    target.tv_refresh = finder.castView(view, R.id.tv_refresh, "field 'tv_refresh'");
    // The unbinder keeps its own reference to the view, so removing the listener does not depend
    // on the activity field, which unbind sets to null.
    unbinder.tvRefreshView = view;
    // Both listeners forward to the same target.onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_scaning, "field 'iv_scaning'");
    target.iv_scaning = finder.castView(view, R.id.iv_scaning, "field 'iv_scaning'");
    view = finder.findRequiredView(source, R.id.lv_BT, "field 'lv_BT'");
    target.lv_BT = finder.castView(view, R.id.lv_BT, "field 'lv_BT'");
    view = finder.findRequiredView(source, R.id.listBle, "field 'listBleSearch'");
    target.listBleSearch = finder.castView(view, R.id.listBle, "field 'listBleSearch'");
    view = finder.findRequiredView(source, R.id.ll_bt_scan, "field 'll_bt_scan' and method 'onClick'");
    target.ll_bt_scan = finder.castView(view, R.id.ll_bt_scan, "field 'll_bt_scan'");
    unbinder.llBtScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.listBleBound, "field 'listBleBound'");
    target.listBleBound = finder.castView(view, R.id.listBleBound, "field 'listBleBound'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends Act_BlueTooth> implements Unbinder {
    private T target;

    View tvRefreshView;

    View llBtScanView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means the bindings were already cleared, so a second call fails instead of
      // touching views that are no longer bound.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.ll_blueToothTitle = null;
      target.lv_BTBond = null;
      // The listener is removed from the stored view before the field is cleared, so the released
      // activity is no longer reachable from the view.
      tvRefreshView.setOnClickListener(null);
      target.tv_refresh = null;
      target.iv_scaning = null;
      target.lv_BT = null;
      target.listBleSearch = null;
      llBtScanView.setOnClickListener(null);
      target.ll_bt_scan = null;
      target.listBleBound = null;
    }
  }
}
