/*
 * Connects the platform activity's twelve tab views to its fields and click handler, and later
 * undoes that. bind looks up each required view by id in the source, stores it cast in the
 * matching field of the target and in the unbinder, and attaches a debouncing listener that
 * forwards every click to the target's single onClick. The returned InnerUnbinder keeps its own
 * view references so that unbind can detach the listeners and null the fields; it may be called
 * once, and a second call throws.
 */
package hc.acommon.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import hc.R;

public class Act_Platform$$ViewBinder<T extends hc.acommon.activity.Act_Platform> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so each view can be recorded in it as soon as it is found;
    // createUnbinder is the hook for supplying a subclass with extra cleanup.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an exception naming this description when the id is absent, so
    // all twelve views must exist in the source that is passed in.
    view = finder.findRequiredView(source, R.id.ll_Apps, "field 'm_ll_Apps' and method 'onClick'");
    target.m_ll_Apps = finder.castView(view, R.id.ll_Apps, "field 'm_ll_Apps'");
    // Kept on the unbinder rather than read back from the target, because unbind nulls the target
    // field but still needs the view to remove its listener.
    unbinder.llAppsView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap switches tabs once; the click then goes to onClick, which picks the
    // tab by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_HCWebSite, "field 'm_ll_HCWebSite' and method 'onClick'");
    target.m_ll_HCWebSite = finder.castView(view, R.id.ll_HCWebSite, "field 'm_ll_HCWebSite'");
    unbinder.llHcWebSiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_Rules, "field 'm_ll_Rules' and method 'onClick'");
    target.m_ll_Rules = finder.castView(view, R.id.ll_Rules, "field 'm_ll_Rules'");
    unbinder.llRulesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_Mine, "field 'm_ll_Mine' and method 'onClick'");
    target.m_ll_Mine = finder.castView(view, R.id.ll_Mine, "field 'm_ll_Mine'");
    unbinder.llMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The radio buttons and text labels get the same forwarding listener as the containers, so a
    // tap on any of the three views of a tab reaches onClick.
    view = finder.findRequiredView(source, R.id.rb_Apps, "field 'm_rb_Apps' and method 'onClick'");
    target.m_rb_Apps = finder.castView(view, R.id.rb_Apps, "field 'm_rb_Apps'");
    unbinder.rbAppsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_HCWebSite, "field 'm_rb_HCWebSite' and method 'onClick'");
    target.m_rb_HCWebSite = finder.castView(view, R.id.rb_HCWebSite, "field 'm_rb_HCWebSite'");
    unbinder.rbHcWebSiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_Rules, "field 'm_rb_Rules' and method 'onClick'");
    target.m_rb_Rules = finder.castView(view, R.id.rb_Rules, "field 'm_rb_Rules'");
    unbinder.rbRulesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_Mine, "field 'm_rb_Mine' and method 'onClick'");
    target.m_rb_Mine = finder.castView(view, R.id.rb_Mine, "field 'm_rb_Mine'");
    unbinder.rbMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_Apps, "field 'm_tv_Apps' and method 'onClick'");
    target.m_tv_Apps = finder.castView(view, R.id.tv_Apps, "field 'm_tv_Apps'");
    unbinder.tvAppsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_HCWebSite, "field 'm_tv_HCWebSite' and method 'onClick'");
    target.m_tv_HCWebSite = finder.castView(view, R.id.tv_HCWebSite, "field 'm_tv_HCWebSite'");
    unbinder.tvHcWebSiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_Rules, "field 'm_tv_Rules' and method 'onClick'");
    target.m_tv_Rules = finder.castView(view, R.id.tv_Rules, "field 'm_tv_Rules'");
    unbinder.tvRulesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_Mine, "field 'm_tv_Mine' and method 'onClick'");
    target.m_tv_Mine = finder.castView(view, R.id.tv_Mine, "field 'm_tv_Mine'");
    unbinder.tvMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The caller keeps this and calls unbind when the target's views go away.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends hc.acommon.activity.Act_Platform> implements Unbinder {
    /**
     * Non-null while bindings are live; unbind clears it to mark them released.
     */
    private T target;

    /**
     * One field per bound view, set during bind and read only by unbind(T).
     */
    View llAppsView;

    View llHcWebSiteView;

    View llRulesView;

    View llMineView;

    View rbAppsView;

    View rbHcWebSiteView;

    View rbRulesView;

    View rbMineView;

    View tvAppsView;

    View tvHcWebSiteView;

    View tvRulesView;

    View tvMineView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind is an error rather than a no-op, because target is already null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Subclasses overriding unbind(T) receive the still-valid target here.
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Removing each listener drops the anonymous listener's captured reference to the target, so
      // these views no longer keep the activity reachable.
      llAppsView.setOnClickListener(null);
      target.m_ll_Apps = null;

      llHcWebSiteView.setOnClickListener(null);
      target.m_ll_HCWebSite = null;

      llRulesView.setOnClickListener(null);
      target.m_ll_Rules = null;

      llMineView.setOnClickListener(null);
      target.m_ll_Mine = null;

      rbAppsView.setOnClickListener(null);
      target.m_rb_Apps = null;

      rbHcWebSiteView.setOnClickListener(null);
      target.m_rb_HCWebSite = null;

      rbRulesView.setOnClickListener(null);
      target.m_rb_Rules = null;

      rbMineView.setOnClickListener(null);
      target.m_rb_Mine = null;

      tvAppsView.setOnClickListener(null);
      target.m_tv_Apps = null;

      tvHcWebSiteView.setOnClickListener(null);
      target.m_tv_HCWebSite = null;

      tvRulesView.setOnClickListener(null);
      target.m_tv_Rules = null;

      tvMineView.setOnClickListener(null);
      target.m_tv_Mine = null;
    }
  }
}
