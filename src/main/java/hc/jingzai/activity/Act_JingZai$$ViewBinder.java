/*
 * Binds the main screen's bottom navigation views to Act_JingZai: the radio group, three clickable
 * tab containers, and each tab's icon and label. The three containers get debouncing click
 * listeners that forward to the activity's onClick. The unbinder keeps those container views so
 * unbind can detach their listeners and then null every bound field. The radio group id is read
 * from hc.platform.R while all other ids come from hc.R, so the ids resolve against two resource
 * classes.
 */
package hc.jingzai.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import hc.platform.R;

public class Act_JingZai$$ViewBinder<T extends Act_JingZai> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so every listed
    // view must exist in the layout.
    target.rg_buttonBtn = finder.castView(finder.findRequiredView(source, R.id.rg_buttonBtn, "field 'rg_buttonBtn'"), R.id.rg_buttonBtn, "field 'rg_buttonBtn'");
    // A view that is both a field and a click target is found once and reused for the cast, the
    // unbinder slot and the listener.
    view = finder.findRequiredView(source, hc.R.id.ll_ShiZhuang, "field 'll_ShiZhuang' and method 'onClick'");
    target.ll_ShiZhuang = finder.castView(view, hc.R.id.ll_ShiZhuang, "field 'll_ShiZhuang'");
    unbinder.viewLlShiZhuang = view;
    // The debouncing listener drops repeat clicks that arrive before it re-enables itself on the
    // main thread, then calls target.onClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, hc.R.id.ll_Setting, "field 'll_Setting' and method 'onClick'");
    target.ll_Setting = finder.castView(view, hc.R.id.ll_Setting, "field 'll_Setting'");
    unbinder.viewLlSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rb_ShiZhuang = finder.castView(finder.findRequiredView(source, hc.R.id.rb_ShiZhuang, "field 'rb_ShiZhuang'"), hc.R.id.rb_ShiZhuang, "field 'rb_ShiZhuang'");
    target.rb_Setting = finder.castView(finder.findRequiredView(source, hc.R.id.rb_Setting, "field 'rb_Setting'"), hc.R.id.rb_Setting, "field 'rb_Setting'");
    target.tv_ShiZhuang = finder.castView(finder.findRequiredView(source, hc.R.id.tv_ShiZhuang, "field 'tv_ShiZhuang'"), hc.R.id.tv_ShiZhuang, "field 'tv_ShiZhuang'");
    view = finder.findRequiredView(source, hc.R.id.ll_History, "field 'll_History' and method 'onClick'");
    target.ll_History = finder.castView(view, hc.R.id.ll_History, "field 'll_History'");
    unbinder.viewLlHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rb_History = finder.castView(finder.findRequiredView(source, hc.R.id.rb_History, "field 'rb_History'"), hc.R.id.rb_History, "field 'rb_History'");
    target.tv_History = finder.castView(finder.findRequiredView(source, hc.R.id.tv_History, "field 'tv_History'"), hc.R.id.tv_History, "field 'tv_History'");
    target.tv_Setting = finder.castView(finder.findRequiredView(source, hc.R.id.tv_Setting, "field 'tv_Setting'"), hc.R.id.tv_Setting, "field 'tv_Setting'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends Act_JingZai> implements Unbinder {
    private T target;

    View viewLlShiZhuang;

    View viewLlSetting;

    View viewLlHistory;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind; target is set to null right after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.rg_buttonBtn = null;

      // Each listener is removed through the unbinder's own view reference, so this does not
      // depend on the activity field that is cleared next.
      viewLlShiZhuang.setOnClickListener(null);
      target.ll_ShiZhuang = null;

      viewLlSetting.setOnClickListener(null);
      target.ll_Setting = null;

      target.rb_ShiZhuang = null;
      target.rb_Setting = null;
      target.tv_ShiZhuang = null;

      viewLlHistory.setOnClickListener(null);
      target.ll_History = null;

      target.rb_History = null;
      target.tv_History = null;
      target.tv_Setting = null;
    }
  }
}
