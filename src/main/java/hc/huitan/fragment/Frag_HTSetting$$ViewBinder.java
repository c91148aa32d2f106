/*
 * Wires the views of Frag_HTSetting to its fields and its click handling. bind looks up each
 * required view in source by id and casts it into the matching target field. For six clickable
 * views it also installs a debounced listener that forwards to target.onClick. The returned
 * InnerUnbinder keeps those six views so that unbind can later detach their listeners and null the
 * target's fields. bind must run before the fragment touches any bound field, and unbind may be
 * called only once per bind.
 */
package hc.huitan.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import hc.acommon.ZView.ZView_Act_Title1;
import hc.platform.R;

public class Frag_HTSetting$$ViewBinder<T extends Frag_HTSetting> implements ViewBinder<T> {
  /**
   * findRequiredView fails at bind time if an id is absent from source, so the inflated layout
   * must contain every id listed here. The string argument only describes the field or method for
   * the error raised in that case.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Ids come from two R classes, hc.platform.R (imported here as R) and hc.R, matching the ids
    // named on the fragment's fields. Using the other class would look up a different id.
    target.m_zview_Act_Title1 = finder.castView(finder.findRequiredView(source, R.id.zview_Act_Title1, "field 'm_zview_Act_Title1'"), R.id.zview_Act_Title1, "field 'm_zview_Act_Title1'");
    target.cb_htSet_voice = finder.castView(finder.findRequiredView(source, hc.R.id.cb_htSet_voice, "field 'cb_htSet_voice'"), hc.R.id.cb_htSet_voice, "field 'cb_htSet_voice'");
    target.cb_htSet_zhenDong = finder.castView(finder.findRequiredView(source, hc.R.id.cb_htSet_zhenDong, "field 'cb_htSet_zhenDong'"), hc.R.id.cb_htSet_zhenDong, "field 'cb_htSet_zhenDong'");
    View view;
    // A view that is both a field and a click target is looked up once into view. The same
    // instance is then cast into the field, stored on the unbinder and given the listener.
    view = finder.findRequiredView(source, hc.R.id.ll_SeniorSet, "field 'm_ll_SeniorSet' and method 'onClick'");
    target.m_ll_SeniorSet = finder.castView(view, hc.R.id.ll_SeniorSet, "field 'm_ll_SeniorSet'");
    // Kept on the unbinder because unbind must remove this listener even after the target's field
    // has been nulled.
    unbinder.seniorSetView = view;
    // Rapid repeat clicks are filtered here before the view reaches the fragment's shared onClick,
    // which dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_HTSet_server, "field 'll_HTSet_server' and method 'onClick'");
    target.ll_HTSet_server = finder.castView(view, R.id.ll_HTSet_server, "field 'll_HTSet_server'");
    unbinder.serverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_HTSet_server = finder.castView(finder.findRequiredView(source, R.id.tv_HTSet_server, "field 'tv_HTSet_server'"), R.id.tv_HTSet_server, "field 'tv_HTSet_server'");
    target.rcv_HTSet_list = finder.castView(finder.findRequiredView(source, R.id.rcv_HTSet_list, "field 'rcv_HTSet_list'"), R.id.rcv_HTSet_list, "field 'rcv_HTSet_list'");
    target.rlv_htSet_devList = finder.castView(finder.findRequiredView(source, hc.R.id.rlv_htSet_devList, "field 'rlv_htSet_devList'"), hc.R.id.rlv_htSet_devList, "field 'rlv_htSet_devList'");
    target.viewNone = finder.castView(finder.findRequiredView(source, R.id.viewNone, "field 'viewNone'"), R.id.viewNone, "field 'viewNone'");
    target.mGroup = finder.castView(finder.findRequiredView(source, hc.R.id.mGroup, "field 'mGroup'"), hc.R.id.mGroup, "field 'mGroup'");
    view = finder.findRequiredView(source, hc.R.id.btnHTK1, "field 'btnHTK1' and method 'onClick'");
    target.btnHTK1 = finder.castView(view, hc.R.id.btnHTK1, "field 'btnHTK1'");
    unbinder.btnHTK1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, hc.R.id.btnHTK2, "field 'btnHTK2' and method 'onClick'");
    target.btnHTK2 = finder.castView(view, hc.R.id.btnHTK2, "field 'btnHTK2'");
    unbinder.btnHTK2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, hc.R.id.btnHTJ, "field 'btnHTJ' and method 'onClick'");
    target.btnHTJ = finder.castView(view, hc.R.id.btnHTJ, "field 'btnHTJ'");
    unbinder.btnHTJView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_Recover has no field on the fragment, so it is only stored on the unbinder so that its
    // listener can be removed.
    view = finder.findRequiredView(source, hc.R.id.ll_Recover, "method 'onClick'");
    unbinder.recoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can return its own unbinder that carries extra
   * views.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target plus the six views whose listeners must be cleared. A null target marks the
   * bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends Frag_HTSetting> implements Unbinder {
    private T target;

    View seniorSetView;

    View serverView;

    View btnHTK1View;

    View btnHTK2View;

    View btnHTJView;

    View recoverView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws instead of touching views that were already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // target is nulled last, after unbind(target), so the guard above trips on any later call
      // even if unbind(target) is overridden.
      target = null;
    }

    /**
     * Each view's listener is cleared before its field is nulled. ll_Recover has only a listener
     * to clear.
     */
    protected void unbind(T target) {
      target.m_zview_Act_Title1 = null;
      target.cb_htSet_voice = null;
      target.cb_htSet_zhenDong = null;
      seniorSetView.setOnClickListener(null);
      target.m_ll_SeniorSet = null;
      serverView.setOnClickListener(null);
      target.ll_HTSet_server = null;
      target.tv_HTSet_server = null;
      target.rcv_HTSet_list = null;
      target.rlv_htSet_devList = null;
      target.viewNone = null;
      target.mGroup = null;
      btnHTK1View.setOnClickListener(null);
      target.btnHTK1 = null;
      btnHTK2View.setOnClickListener(null);
      target.btnHTK2 = null;
      btnHTJView.setOnClickListener(null);
      target.btnHTJ = null;
      recoverView.setOnClickListener(null);
    }
  }
}
