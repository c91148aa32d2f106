/*
 * Wires the server registration screen's views to its fields and click handling. bind looks up the
 * list and the search box, then attaches debouncing click listeners to the two back controls and
 * the search control, each forwarding to the activity's onClick. The returned unbinder keeps those
 * three views so it can detach their listeners later, then clears the activity's fields; it can be
 * used once.
 */
package hc.jingzai.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import hc.R;

public class Act_JZServerRegist$$ViewBinder<T extends Act_JZServerRegist> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the layout lacks the id, and the quoted text names the field in
    // that error; castView then casts the view to the field's type.
    target.lv_Server = finder.castView(finder.findRequiredView(source, R.id.lv_Server, "field 'lv_Server'"), R.id.lv_Server, "field 'lv_Server'");
    target.et_titleSearch = finder.castView(finder.findRequiredView(source, R.id.et_titleSearch, "field 'et_titleSearch'"), R.id.et_titleSearch, "field 'et_titleSearch'");
    // These clickable views have no field in the activity, so the unbinder stores them to be able
    // to remove their listeners in unbind.
    view = finder.findRequiredView(source, R.id.bt_SearchBack, "method 'onClick'");
    unbinder.viewBtSearchBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_SearchBack, "method 'onClick'");
    unbinder.viewTvSearchBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    unbinder.viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends Act_JZServerRegist> implements Unbinder {
    private T target;

    View viewBtSearchBack;

    View viewTvSearchBack;

    View viewTvSearch;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because target is set to null after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.lv_Server = null;
      target.et_titleSearch = null;

      viewBtSearchBack.setOnClickListener(null);

      viewTvSearchBack.setOnClickListener(null);

      viewTvSearch.setOnClickListener(null);
    }
  }
}
