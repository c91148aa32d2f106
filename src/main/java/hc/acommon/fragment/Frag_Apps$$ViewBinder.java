/*
 * Finds the app grid, the "more" text view and the rolling banner in the source view through the
 * Butter Knife Finder, and stores them in the Frag_Apps target's fields. It also routes clicks on
 * the "more" view to target.onClick through a debouncing listener. bind returns an InnerUnbinder
 * that keeps the target and the "more" view, so that unbind can later null the fields and remove
 * the listener.
 */
package hc.acommon.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jude.rollviewpager.RollPagerView;

import hc.R;

public class Frag_Apps$$ViewBinder<T extends Frag_Apps> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.m_gv_AppsInfo = finder.castView(finder.findRequiredView(source, R.id.gv_AppsInfo, "field 'm_gv_AppsInfo'"), R.id.gv_AppsInfo, "field 'm_gv_AppsInfo'");
    // The found view is kept in a local because it is used three times: cast into the field, saved
    // in the unbinder, and given the click listener.
    view = finder.findRequiredView(source, R.id.tv_More, "field 'tv_More' and method 'onClick'");
    target.tv_More = finder.castView(view, R.id.tv_More, "field 'tv_More'");
    unbinder.tv_More = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mRollViewPager = finder.castView(finder.findRequiredView(source, R.id.roll_view_pager, "field 'mRollViewPager'"), R.id.roll_view_pager, "field 'mRollViewPager'");
    return unbinder;
  }

  /**
   * This factory is protected so that a subclass binder can return its own InnerUnbinder subclass,
   * which can clear extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends Frag_Apps> implements Unbinder {
    private T target;

    /**
     * This is a separate reference to the "more" view, so the listener can still be removed after
     * target.tv_More is nulled.
     */
    View tv_More;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The target is nulled after the first unbind, so a second call throws here instead of
      // clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.m_gv_AppsInfo = null;
      // The listener is removed before the field is cleared; the listener's closure holds the
      // target and would otherwise keep it alive through the view.
      tv_More.setOnClickListener(null);
      target.tv_More = null;
      target.mRollViewPager = null;
    }
  }
}
