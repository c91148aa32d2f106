/*
 * Connects Act_ServerSearch's search box, search label and server list to the layout, and routes
 * both back controls to the activity's onClick. bind fetches each required view by id and stores
 * the three fields on the target. The two back views are kept on the InnerUnbinder instead,
 * because they are not fields of the activity. unbind clears the fields and detaches both click
 * listeners, and it may run only once.
 */
package hc.acommon.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import hc.R;

public class Act_ServerSearch$$ViewBinder<T extends Act_ServerSearch> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.et_titleSearch, "field 'et_titleSearch'");
    target.et_titleSearch = finder.castView(view, R.id.et_titleSearch, "field 'et_titleSearch'");
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tv_search'");
    target.tv_search = finder.castView(view, R.id.tv_search, "field 'tv_search'");
    view = finder.findRequiredView(source, R.id.lv_ServerInfo, "field 'lv_ServerInfo'");
    target.lv_ServerInfo = finder.castView(view, R.id.lv_ServerInfo, "field 'lv_ServerInfo'");
    view = finder.findRequiredView(source, R.id.bt_Back, "method 'onClick'");
    unbinder.btBack = view;
    // The debouncing listener drops clicks that arrive before the previous one has been handled,
    // so one press of a back control calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_Back, "method 'onClick'");
    unbinder.tvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends Act_ServerSearch> implements Unbinder {
    private T target;

    /**
     * Held only so unbind can remove the listener that bind set on this view.
     */
    View btBack;

    View tvBack;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Reached when unbind is called twice, since the first call sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.et_titleSearch = null;
      target.tv_search = null;
      target.lv_ServerInfo = null;

      btBack.setOnClickListener(null);
      tvBack.setOnClickListener(null);
    }
  }
}
