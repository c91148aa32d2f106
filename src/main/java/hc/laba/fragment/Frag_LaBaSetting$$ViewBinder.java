/*
 * Connects a Frag_LaBaSetting instance to its inflated layout. bind looks up each required view
 * under source, casts it to the target field's type and stores it there. It routes clicks on
 * btnLaBa, btnLaBa2, btnMG1, btnMG2 and ll_Server to the target's onClick. The returned
 * InnerUnbinder keeps those clickable views so that unbind can later detach their listeners and
 * null every bound field.
 */
package hc.laba.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import hc.platform.R;

public class Frag_LaBaSetting$$ViewBinder<T extends Frag_LaBaSetting> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made before any lookup so that each clickable view can be recorded on it as
    // soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The title view's id comes from hc.platform.R, while every other id here comes from hc.R. The
    // quoted description only names the field in the error raised when the view is missing from
    // source.
    target.m_zview_Act_Title1 = finder.castView(finder.findRequiredView(source, R.id.zview_Act_Title1, "field 'm_zview_Act_Title1'"), R.id.zview_Act_Title1, "field 'm_zview_Act_Title1'");
    target.tv_Server = finder.castView(finder.findRequiredView(source, hc.R.id.tv_Server, "field 'tv_Server'"), hc.R.id.tv_Server, "field 'tv_Server'");
    target.lv_Server = finder.castView(finder.findRequiredView(source, hc.R.id.lv_Server, "field 'lv_Server'"), hc.R.id.lv_Server, "field 'lv_Server'");
    target.cb_htSet_voice = finder.castView(finder.findRequiredView(source, hc.R.id.cb_htSet_voice, "field 'cb_htSet_voice'"), hc.R.id.cb_htSet_voice, "field 'cb_htSet_voice'");
    target.cb_htSet_zhenDong = finder.castView(finder.findRequiredView(source, hc.R.id.cb_htSet_zhenDong, "field 'cb_htSet_zhenDong'"), hc.R.id.cb_htSet_zhenDong, "field 'cb_htSet_zhenDong'");
    target.mGroup = finder.castView(finder.findRequiredView(source, hc.R.id.mGroup, "field 'mGroup'"), hc.R.id.mGroup, "field 'mGroup'");
    View view;
    // The view is kept in a local because the same lookup serves three purposes: the field
    // assignment, the unbinder record and the click listener.
    view = finder.findRequiredView(source, hc.R.id.btnLaBa, "field 'btnLaBa' and method 'onClick'");
    target.btnLaBa = finder.castView(view, hc.R.id.btnLaBa, "field 'btnLaBa'");
    unbinder.btnLaBaView = view;
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled, so a quick double tap calls target.onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, hc.R.id.btnLaBa2, "field 'btnLaBa2' and method 'onClick'");
    target.btnLaBa2 = finder.castView(view, hc.R.id.btnLaBa2, "field 'btnLaBa2'");
    unbinder.btnLaBa2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, hc.R.id.btnMG1, "field 'btnMG1' and method 'onClick'");
    target.btnMG1 = finder.castView(view, hc.R.id.btnMG1, "field 'btnMG1'");
    unbinder.btnMG1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, hc.R.id.btnMG2, "field 'btnMG2' and method 'onClick'");
    target.btnMG2 = finder.castView(view, hc.R.id.btnMG2, "field 'btnMG2'");
    unbinder.btnMG2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLaBaXH1 = finder.castView(finder.findRequiredView(source, hc.R.id.tvLaBaXH1, "field 'tvLaBaXH1'"), hc.R.id.tvLaBaXH1, "field 'tvLaBaXH1'");
    target.tvLaBaXH2 = finder.castView(finder.findRequiredView(source, hc.R.id.tvLaBaXH2, "field 'tvLaBaXH2'"), hc.R.id.tvLaBaXH2, "field 'tvLaBaXH2'");
    target.tvLaBaXH = finder.castView(finder.findRequiredView(source, hc.R.id.tvLaBaXh, "field 'tvLaBaXH'"), hc.R.id.tvLaBaXh, "field 'tvLaBaXH'");
    // ll_Server has no field on the target, so the unbinder's llServerView is the only reference
    // kept for clearing its listener later.
    view = finder.findRequiredView(source, hc.R.id.ll_Server, "method 'onClick'");
    unbinder.llServerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can supply its own unbinder type while reusing bind.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbind, plus the five views whose click listeners must be removed.
   */
  protected static class InnerUnbinder<T extends Frag_LaBaSetting> implements Unbinder {
    private T target;

    View btnLaBaView;

    View btnLaBa2View;

    View btnMG1View;

    View btnMG2View;

    View llServerView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call fails instead of clearing the
      // fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.m_zview_Act_Title1 = null;
      target.tv_Server = null;
      target.lv_Server = null;
      target.cb_htSet_voice = null;
      target.cb_htSet_zhenDong = null;
      target.mGroup = null;
      // Removing each listener drops the anonymous listener's hold on the target, so a view that
      // outlives the fragment does not keep it reachable.
      btnLaBaView.setOnClickListener(null);
      target.btnLaBa = null;
      btnLaBa2View.setOnClickListener(null);
      target.btnLaBa2 = null;
      btnMG1View.setOnClickListener(null);
      target.btnMG1 = null;
      btnMG2View.setOnClickListener(null);
      target.btnMG2 = null;
      target.tvLaBaXH1 = null;
      target.tvLaBaXH2 = null;
      target.tvLaBaXH = null;
      // Only the listener is cleared here, because ll_Server has no target field to set to null.
      llServerView.setOnClickListener(null);
    }
  }
}
