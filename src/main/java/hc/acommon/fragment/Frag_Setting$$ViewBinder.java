/*
 * Binds a Frag_Setting's view fields to the views found by id in a source and routes taps on four
 * row layouts to the fragment's onClick. bind looks up each required view through the Finder,
 * casts it to the field's type and stores it on the target. It also keeps each clickable view in
 * an InnerUnbinder so the listener can be detached later. unbind clears those listeners, nulls
 * every bound field and drops the target, so it can run only once; a second call throws
 * IllegalStateException.
 */
package hc.acommon.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import hc.R;
import hc.acommon.ZView.ZView_Act_Title1;

public class Frag_Setting$$ViewBinder<T extends Frag_Setting> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // createUnbinder is protected so a subclass can supply its own InnerUnbinder; the unbinder
    // keeps the target so it can clear its fields later.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field in the error raised when the view is missing or is
    // not a ZView_Act_Title1, so the layout must contain this id.
    target.m_zview_Act_Title = (ZView_Act_Title1) finder.castView(finder.findRequiredView(source, R.id.zview_Act_Title, "field 'm_zview_Act_Title'"), R.id.zview_Act_Title, "field 'm_zview_Act_Title'");
    view = finder.findRequiredView(source, R.id.ll_ConnBT, "field 'm_ll_ConnBT' and method 'onClick'");
    target.m_ll_ConnBT = (LinearLayout) finder.castView(view, R.id.ll_ConnBT, "field 'm_ll_ConnBT'");
    // The unbinder keeps its own reference because unbind nulls the target field and still needs
    // the view to remove its listener.
    unbinder.view2131231284 = view;
    // A debouncing listener lets only one of several rapid taps through, so a quick double tap
    // does not start onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_ServerSet, "field 'm_ll_ServerSet' and method 'onClick'");
    target.m_ll_ServerSet = (LinearLayout) finder.castView(view, R.id.ll_ServerSet, "field 'm_ll_ServerSet'");
    unbinder.view2131231373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_PictureSet, "field 'm_ll_PictureSet' and method 'onClick'");
    target.m_ll_PictureSet = (LinearLayout) finder.castView(view, R.id.ll_PictureSet, "field 'm_ll_PictureSet'");
    unbinder.view2131231358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_SeniorSet, "field 'm_ll_SeniorSet' and method 'onClick'");
    target.m_ll_SeniorSet = (LinearLayout) finder.castView(view, R.id.ll_SeniorSet, "field 'm_ll_SeniorSet'");
    unbinder.view2131231370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two text views only display values and get no listener, so the unbinder does not track
    // them.
    target.m_tv_ServerName = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_ServerName, "field 'm_tv_ServerName'"), R.id.tv_ServerName, "field 'm_tv_ServerName'");
    target.m_tv_BTStatus = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_BTStatus, "field 'm_tv_BTStatus'"), R.id.tv_BTStatus, "field 'm_tv_BTStatus'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends Frag_Setting> implements Unbinder {
    private T target;

    /**
     * Each of these fields holds one clickable row, set during bind, so unbind can call
     * setOnClickListener(null) on it.
     */
    View view2131231284;

    View view2131231373;

    View view2131231358;

    View view2131231370;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a repeated call fails here instead of touching
      // views a second time.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the target last is what makes the next unbind call hit the guard above.
      this.target = null;
    }

    /**
     * Each tracked row loses its listener first and then its field on the target, so no tap can
     * reach onClick after the fields are cleared.
     */
    protected void unbind(T target) {
      target.m_zview_Act_Title = null;
      view2131231284.setOnClickListener(null);
      target.m_ll_ConnBT = null;
      view2131231373.setOnClickListener(null);
      target.m_ll_ServerSet = null;
      view2131231358.setOnClickListener(null);
      target.m_ll_PictureSet = null;
      view2131231370.setOnClickListener(null);
      target.m_ll_SeniorSet = null;
      target.m_tv_ServerName = null;
      target.m_tv_BTStatus = null;
    }
  }
}
