/*
 * Binds the settings fragment's fields to views in its layout and sends clicks from five of those
 * views to its onClick, as a ButterKnife binder does. bind looks up each required view under the
 * source and casts it to the field's type. For each clickable view it keeps the view in an
 * InnerUnbinder and attaches a debounced listener. The returned unbinder must be called once,
 * after the views are no longer needed, to remove the listeners and null every bound field; a
 * second call throws.
 */
package hc.louban.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import hc.R;
import hc.acommon.ZView.ZView_Act_Title1;

public class Frag_LBSetting$$ViewBinder<T extends hc.louban.fragment.Frag_LBSetting> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be stored in it as soon as it is
    // found; createUnbinder is the hook a subclass can override to supply its own unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Reused for each view that is both a field and a click source, so one lookup serves the cast,
    // the unbinder entry and the listener.
    View view;
    // findRequiredView throws when the id is not under the source, with the quoted description in
    // the message; castView throws when the found view is not of the field's type.
    target.zview_LBSet_Title1 = finder.<ZView_Act_Title1>castView(finder.<View>findRequiredView(source, R.id.zview_LBSet_Title1, "field 'zview_LBSet_Title1'"), R.id.zview_LBSet_Title1, "field 'zview_LBSet_Title1'");
    view = finder.<View>findRequiredView(source, R.id.ll_LBSet_GZ, "field 'll_LBSet_GZ' and method 'onClick'");
    target.ll_LBSet_GZ = finder.<LinearLayout>castView(view, R.id.ll_LBSet_GZ, "field 'll_LBSet_GZ'");
    unbinder.llGZView = view;
    // The debouncing listener ignores further clicks until the main thread has run its next posted
    // task, so a fast double tap reaches target.onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.<View>findRequiredView(source, R.id.ll_LBSet_GS, "field 'll_LBSet_GS' and method 'onClick'");
    target.ll_LBSet_GS = finder.<LinearLayout>castView(view, R.id.ll_LBSet_GS, "field 'll_LBSet_GS'");
    unbinder.llGSView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only fields get no listener and no entry in the unbinder.
    target.tv_LBSet_GS = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.tv_LBSet_GS, "field 'tv_LBSet_GS'"), R.id.tv_LBSet_GS, "field 'tv_LBSet_GS'");
    view = finder.<View>findRequiredView(source, R.id.ll_LBSet_server, "field 'll_LBSet_server' and method 'onClick'");
    target.ll_LBSet_server = finder.<LinearLayout>castView(view, R.id.ll_LBSet_server, "field 'll_LBSet_server'");
    unbinder.llServerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_LBSet_server = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.tv_LBSet_server, "field 'tv_LBSet_server'"), R.id.tv_LBSet_server, "field 'tv_LBSet_server'");
    target.rcv_LBSet_list = finder.<RecyclerView>castView(finder.<View>findRequiredView(source, R.id.rcv_LBSet_list, "field 'rcv_LBSet_list'"), R.id.rcv_LBSet_list, "field 'rcv_LBSet_list'");
    target.cb_lbSet_voice = finder.<CheckBox>castView(finder.<View>findRequiredView(source, R.id.cb_lbSet_voice, "field 'cb_lbSet_voice'"), R.id.cb_lbSet_voice, "field 'cb_lbSet_voice'");
    target.cb_lbSet_zhenDong = finder.<CheckBox>castView(finder.<View>findRequiredView(source, R.id.cb_lbSet_zhenDong, "field 'cb_lbSet_zhenDong'"), R.id.cb_lbSet_zhenDong, "field 'cb_lbSet_zhenDong'");
    view = finder.<View>findRequiredView(source, R.id.btnLouBan, "field 'btnLouban' and method 'onClick'");
    // The two radio buttons use the same onClick as the three rows, so a single switch on the view
    // id in the fragment handles all five.
    target.btnLouban = finder.<RadioButton>castView(view, R.id.btnLouBan, "field 'btnLouban'");
    unbinder.btnLouBanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.<View>findRequiredView(source, R.id.btnLouBan2, "field 'btnLouBan2' and method 'onClick'");
    target.btnLouBan2 = finder.<RadioButton>castView(view, R.id.btnLouBan2, "field 'btnLouBan2'");
    unbinder.btnLouBan2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The caller keeps this object to release the bindings later.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends hc.louban.fragment.Frag_LBSetting> implements Unbinder {
    /**
     * Holds a value until unbind() runs; null then marks the bindings as already cleared.
     */
    private T target;

    /**
     * Kept here so unbind can remove the listener without reading the target's field, which is
     * nulled in the same pass.
     */
    View llGZView;

    View llGSView;

    View llServerView;

    View btnLouBanView;

    View btnLouBan2View;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Stops a second unbind, which would otherwise pass null into unbind(T).
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared after the fields are reset, so the guard above trips on any later call.
      target = null;
    }

    /**
     * Each clickable view loses its listener before its field is nulled, which drops the
     * listener's hold on the target; display-only fields are simply nulled. A subclass override
     * should call this method so these resets still happen.
     */
    protected void unbind(T target) {
      target.zview_LBSet_Title1 = null;
      llGZView.setOnClickListener(null);
      target.ll_LBSet_GZ = null;
      llGSView.setOnClickListener(null);
      target.ll_LBSet_GS = null;
      target.tv_LBSet_GS = null;
      llServerView.setOnClickListener(null);
      target.ll_LBSet_server = null;
      target.tv_LBSet_server = null;
      target.rcv_LBSet_list = null;
      target.cb_lbSet_voice = null;
      target.cb_lbSet_zhenDong = null;
      btnLouBanView.setOnClickListener(null);
      target.btnLouban = null;
      btnLouBan2View.setOnClickListener(null);
      target.btnLouBan2 = null;
    }
  }
}
