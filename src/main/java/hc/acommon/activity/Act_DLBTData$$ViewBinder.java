/*
 * Connects an Act_DLBTData instance to its inflated layout. bind looks up each annotated view by
 * id, casts it into the matching field, and gives five of the views a debouncing click listener
 * that forwards to the activity's onClick. The returned InnerUnbinder keeps those five views so
 * that unbind can later remove their listeners and null every field. The ids come from two
 * resource classes, the imported hc.platform.R and the fully qualified hc.R, matching where each
 * view is declared.
 */
package hc.acommon.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import hc.acommon.ZView.ZView_Act_Title1;
import hc.platform.R;

public class Act_DLBTData$$ViewBinder<T extends Act_DLBTData> implements ViewBinder<T> {
  /**
   * Each findRequiredView call throws, naming the quoted field, if its id is absent, so all
   * thirteen views must exist in the layout reached through source.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be stored on it while it is
    // being bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.m_zview_Act_Title1 = finder.castView(finder.findRequiredView(source, R.id.zview_Act_Title1, "field 'm_zview_Act_Title1'"), R.id.zview_Act_Title1, "field 'm_zview_Act_Title1'");
    target.tv_projectName = finder.castView(finder.findRequiredView(source, R.id.tv_projectName, "field 'tv_projectName'"), R.id.tv_projectName, "field 'tv_projectName'");
    target.m_tv_GjNameTitle = finder.castView(finder.findRequiredView(source, R.id.tv_GjNameTitle, "field 'm_tv_GjNameTitle'"), R.id.tv_GjNameTitle, "field 'm_tv_GjNameTitle'");
    target.m_tv_dlProgress = finder.castView(finder.findRequiredView(source, hc.R.id.tv_dlProgress, "field 'm_tv_dlProgress'"), hc.R.id.tv_dlProgress, "field 'm_tv_dlProgress'");
    target.m_pb_gj_progress = finder.castView(finder.findRequiredView(source, R.id.pb_gj_progress, "field 'm_pb_gj_progress'"), R.id.pb_gj_progress, "field 'm_pb_gj_progress'");
    target.m_lv_ProJ = finder.castView(finder.findRequiredView(source, R.id.lv_ProJ, "field 'm_lv_ProJ'"), R.id.lv_ProJ, "field 'm_lv_ProJ'");
    target.m_lv_gj = finder.castView(finder.findRequiredView(source, R.id.lv_gj, "field 'm_lv_gj'"), R.id.lv_gj, "field 'm_lv_gj'");
    // One View reference is reused for each clickable view: it is cast into the field, kept on the
    // unbinder for later listener removal, then given its click listener.
    view = finder.findRequiredView(source, R.id.cb_proj_allSelect, "field 'm_cb_proj_allSelect' and method 'onClick'");
    target.m_cb_proj_allSelect = finder.castView(view, R.id.cb_proj_allSelect, "field 'm_cb_proj_allSelect'");
    unbinder.view = view;
    // DebouncingOnClickListener drops rapid repeat clicks; doClick passes the clicked view on so
    // that onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_proj_allSelect, "field 'm_ll_proj_allSelect' and method 'onClick'");
    target.m_ll_proj_allSelect = finder.castView(view, R.id.ll_proj_allSelect, "field 'm_ll_proj_allSelect'");
    unbinder.view1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.m_ll_downLoadIng = finder.castView(finder.findRequiredView(source, hc.R.id.ll_downLoadIng, "field 'm_ll_downLoadIng'"), hc.R.id.ll_downLoadIng, "field 'm_ll_downLoadIng'");
    view = finder.findRequiredView(source, hc.R.id.bt_download, "field 'm_bt_download' and method 'onClick'");
    target.m_bt_download = finder.castView(view, hc.R.id.bt_download, "field 'm_bt_download'");
    unbinder.view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, hc.R.id.bt_continue, "field 'm_bt_continue' and method 'onClick'");
    target.m_bt_continue = finder.castView(view, hc.R.id.bt_continue, "field 'm_bt_continue'");
    unbinder.view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, hc.R.id.bt_stop, "field 'm_bt_stop' and method 'onClick'");
    target.m_bt_stop = finder.castView(view, hc.R.id.bt_stop, "field 'm_bt_stop'");
    unbinder.view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Hook for subclasses that need their own unbinder; the default only wraps the target.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbind runs. view through view4 are the select-all checkbox, the
   * select-all row, and the download, continue and stop buttons, in bind order.
   */
  protected static class InnerUnbinder<T extends Act_DLBTData> implements Unbinder {
    private T target;

    View view;

    View view1;

    View view2;

    View view3;

    View view4;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Being final keeps the guard in place: a second call finds target null and throws instead of
     * clearing twice. target is cleared only after the field reset has run.
     */
    @Override public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Each clickable view loses its listener before its field is nulled, so the anonymous
     * listeners no longer reference the activity.
     */
    protected void unbind(T target) {
      target.m_zview_Act_Title1 = null;
      target.tv_projectName = null;
      target.m_tv_GjNameTitle = null;
      target.m_tv_dlProgress = null;
      target.m_pb_gj_progress = null;
      target.m_lv_ProJ = null;
      target.m_lv_gj = null;
      view.setOnClickListener(null);
      target.m_cb_proj_allSelect = null;
      view1.setOnClickListener(null);
      target.m_ll_proj_allSelect = null;
      target.m_ll_downLoadIng = null;
      view2.setOnClickListener(null);
      target.m_bt_download = null;
      view3.setOnClickListener(null);
      target.m_bt_continue = null;
      view4.setOnClickListener(null);
      target.m_bt_stop = null;
    }
  }
}
