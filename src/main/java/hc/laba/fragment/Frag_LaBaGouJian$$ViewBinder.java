/*
 * Binds the fragment's views and click handlers with ButterKnife and hands back an object that
 * undoes the binding. bind looks up each required view in source, casts it into the matching field
 * of target, and for six clickable views stores the view in the unbinder and attaches a listener
 * that forwards to target.onClick. The unbinder's unbind later detaches those listeners and clears
 * the fields. Resource ids come from both hc.R and the imported hc.platform.R, so each lookup must
 * use the class that defines its id.
 */
package hc.laba.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import hc.acommon.ZView.ZView_Act_Title2;
import hc.platform.R;

public class Frag_LaBaGouJian$$ViewBinder<T extends Frag_LaBaGouJian> implements ViewBinder<T> {
  /**
   * Must run after the fragment's layout exists in source. Any id missing from that layout makes
   * findRequiredView fail, and its message quotes the description string given for that lookup.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.zview_Act_Title2, "field 'm_zview_Act_Title2'");
    target.m_zview_Act_Title2 = finder.castView(view, R.id.zview_Act_Title2, "field 'm_zview_Act_Title2'");
    view = finder.findRequiredView(source, hc.R.id.bt_share, "field 'm_bt_share' and method 'onClick'");
    target.m_bt_share = finder.castView(view, hc.R.id.bt_share, "field 'm_bt_share'");
    // Kept so unbind can detach the listener later, because the target field can be cleared or
    // replaced independently.
    unbinder.viewShare = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been
    // released, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, hc.R.id.bt_Upload, "field 'm_bt_Upload' and method 'onClick'");
    target.m_bt_Upload = finder.castView(view, hc.R.id.bt_Upload, "field 'm_bt_Upload'");
    unbinder.viewUpload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, hc.R.id.bt_Del, "field 'm_bt_Del' and method 'onClick'");
    target.m_bt_Del = finder.castView(view, hc.R.id.bt_Del, "field 'm_bt_Del'");
    unbinder.viewDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_GouJianTitle, "field 'm_ll_GouJianTitle' and method 'onClick'");
    target.m_ll_GouJianTitle = finder.castView(view, R.id.ll_GouJianTitle, "field 'm_ll_GouJianTitle'");
    unbinder.viewGouJianTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list gets no listener here; the fragment registers its own item and long-click listeners
    // when it first creates its adapter.
    view = finder.findRequiredView(source, hc.R.id.lv_GouJian, "field 'm_lv_gj'");
    target.m_lv_gj = finder.castView(view, hc.R.id.lv_GouJian, "field 'm_lv_gj'");
    view = finder.findRequiredView(source, R.id.cb_lbGouJ_selAll, "field 'cb_lbGouJ_selAll' and method 'onClick'");
    target.cb_lbGouJ_selAll = finder.castView(view, R.id.cb_lbGouJ_selAll, "field 'cb_lbGouJ_selAll'");
    unbinder.viewSelAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, hc.R.id.tvLaBaMessage, "field 'tvLaBaMessage'");
    target.tvLaBaMessage = finder.castView(view, hc.R.id.tvLaBaMessage, "field 'tvLaBaMessage'");
    // This button has no field in the fragment, so the unbinder holds the only reference used to
    // clear its listener.
    view = finder.findRequiredView(source, hc.R.id.bt_saveJar, "method 'onClick'");
    unbinder.viewSaveJar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected hook so a subclass binder can supply an unbinder that also clears its own extra
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target plus every view that received a click listener; those six references are what
   * unbind(T) uses to remove them.
   */
  protected static class InnerUnbinder<T extends Frag_LaBaGouJian> implements Unbinder {
    private T target;

    View viewShare;
    View viewUpload;
    View viewDel;
    View viewGouJianTitle;
    View viewSelAll;
    View viewSaveJar;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the guard always runs: a second call finds target already null and throws instead
     * of touching cleared fields.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are set to null on the stored views, not on the target fields, so the order in
     * which each field is cleared does not matter.
     */
    protected void unbind(T target) {
      target.m_zview_Act_Title2 = null;

      viewShare.setOnClickListener(null);
      target.m_bt_share = null;
      viewUpload.setOnClickListener(null);
      target.m_bt_Upload = null;
      viewDel.setOnClickListener(null);
      target.m_bt_Del = null;
      viewGouJianTitle.setOnClickListener(null);
      target.m_ll_GouJianTitle = null;
      target.m_lv_gj = null;
      viewSelAll.setOnClickListener(null);
      target.cb_lbGouJ_selAll = null;
      target.tvLaBaMessage = null;
      viewSaveJar.setOnClickListener(null);
    }
  }
}
