/*
 * Finds the tab-bar views of an Act_GangJin through Finder and stores them in its fields. Clicks
 * on the layout, radio button and text of each of the two tabs go to the activity's onClick
 * through debouncing listeners. The six clickable views are recorded on the InnerUnbinder that
 * bind returns, so unbind can detach their listeners before nulling the fields. The radio group is
 * only stored and cleared. Each bind allows one unbind; a second call throws.
 */
package hc.gangjin.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import hc.R;

public class Act_GangJin$$ViewBinder<T extends Act_GangJin> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder must exist before the loop of lookups because each clickable view is recorded
    // on it right after being found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with this description if ll_GouJian is missing from the layout.
    view = finder.findRequiredView(source, R.id.ll_GouJian, "field 'm_ll_GouJian' and method 'onClick'");
    target.m_ll_GouJian = (LinearLayout) finder.castView(view, R.id.ll_GouJian, "field 'm_ll_GouJian'");
    unbinder.viewLlGouJian = view;
    // Debouncing drops a second click that arrives before the first has been handled, so a fast
    // double tap switches tabs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_Setting, "field 'm_ll_Setting' and method 'onClick'");
    target.m_ll_Setting = (LinearLayout) finder.castView(view, R.id.ll_Setting, "field 'm_ll_Setting'");
    unbinder.viewLlSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The radio buttons get this click listener too, so tab changes go through onClick rather than
    // a RadioGroup change listener.
    view = finder.findRequiredView(source, R.id.rb_GouJian, "field 'm_rb_GouJian' and method 'onClick'");
    target.m_rb_GouJian = (RadioButton) finder.castView(view, R.id.rb_GouJian, "field 'm_rb_GouJian'");
    unbinder.viewRbGouJian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_Setting, "field 'm_rb_Setting' and method 'onClick'");
    target.m_rb_Setting = (RadioButton) finder.castView(view, R.id.rb_Setting, "field 'm_rb_Setting'");
    unbinder.viewRbSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_GouJian, "field 'm_tv_GouJian' and method 'onClick'");
    target.m_tv_GouJian = (TextView) finder.castView(view, R.id.tv_GouJian, "field 'm_tv_GouJian'");
    unbinder.viewTvGouJian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_Setting, "field 'm_tv_Setting' and method 'onClick'");
    target.m_tv_Setting = (TextView) finder.castView(view, R.id.tv_Setting, "field 'm_tv_Setting'");
    unbinder.viewTvSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The radio group has no listener, so it needs no entry on the unbinder.
    target.rg_goujianButtomV = (RadioGroup) finder.castView(finder.findRequiredView(source, R.id.rg_goujianButtomV, "field 'rg_goujianButtomV'"), R.id.rg_goujianButtomV, "field 'rg_goujianButtomV'");
    return unbinder;
  }

  /**
   * Overridable so a subclass binder can return its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps the target and the six listened views between bind and unbind.
   */
  protected static class InnerUnbinder<T extends Act_GangJin> implements Unbinder {
    private T target;

    View viewLlGouJian;

    View viewLlSetting;

    View viewRbGouJian;

    View viewRbSetting;

    View viewTvGouJian;

    View viewTvSetting;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws instead of running twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are detached before the fields are cleared, because each listener captures the
     * target.
     */
    protected void unbind(T target) {
      viewLlGouJian.setOnClickListener(null);
      target.m_ll_GouJian = null;
      viewLlSetting.setOnClickListener(null);
      target.m_ll_Setting = null;
      viewRbGouJian.setOnClickListener(null);
      target.m_rb_GouJian = null;
      viewRbSetting.setOnClickListener(null);
      target.m_rb_Setting = null;
      viewTvGouJian.setOnClickListener(null);
      target.m_tv_GouJian = null;
      viewTvSetting.setOnClickListener(null);
      target.m_tv_Setting = null;
      target.rg_goujianButtomV = null;
    }
  }
}
