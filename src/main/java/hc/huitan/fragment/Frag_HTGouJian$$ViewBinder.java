/*
 * Binds the fragment's view fields and click handlers to its inflated layout, and undoes that
 * binding on unbind. bind looks up each required id in source, casts it, and assigns it to the
 * matching field of the target. Clickable views get a debouncing listener that forwards to
 * target.onClick, and each of those views is also recorded in the InnerUnbinder so its listener
 * can be removed later. The returned unbinder must be used at most once: unbind nulls the target's
 * view fields and removes the listeners, and a second call throws.
 */
package hc.huitan.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import hc.R;
import hc.acommon.ZView.ZView_Act_Title1;

// Generated code from Butter Knife. Do not modify!
public class Frag_HTGouJian$$ViewBinder<T extends Frag_HTGouJian> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so that each view given a listener below can be
    // recorded on it as soon as it is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description if the id is absent from source, so the
    // layout must contain every id used in this method.
    view = finder.findRequiredView(source, R.id.zview_htGouJian_Title1, "field 'zview_htGouJian_Title1'");
    target.zview_htGouJian_Title1 = finder.castView(view, R.id.zview_htGouJian_Title1, "field 'zview_htGouJian_Title1'");
    view = finder.findRequiredView(source, R.id.tv_htGouJian_proName, "field 'tv_htGouJian_proName' and method 'onClick'");
    target.tv_htGouJian_proName = finder.castView(view, R.id.tv_htGouJian_proName, "field 'tv_htGouJian_proName'");
    // The view is kept here, not only in the target field, so unbind can still detach this
    // listener after that field has been nulled.
    unbinder.view2131232246 = view;
    // All ten listeners forward to the same target.onClick, which tells the views apart by their
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_htGouJian_proName, "field 'iv_htGouJian_proName' and method 'onClick'");
    target.iv_htGouJian_proName = finder.castView(view, R.id.iv_htGouJian_proName, "field 'iv_htGouJian_proName'");
    unbinder.view2131231236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_htGouJ_gjMessage, "field 'tv_htGouJ_gjMessage'");
    target.tv_htGouJ_gjMessage = finder.castView(view, R.id.tv_htGouJ_gjMessage, "field 'tv_htGouJ_gjMessage'");
    view = finder.findRequiredView(source, R.id.cb_htGouJ_selAll, "field 'cb_htGouJ_selAll' and method 'onClick'");
    target.cb_htGouJ_selAll = finder.castView(view, R.id.cb_htGouJ_selAll, "field 'cb_htGouJ_selAll'");
    unbinder.view2131230949 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lv_htGouJ_list, "field 'lv_htGouJ_list'");
    target.lv_htGouJ_list = finder.castView(view, R.id.lv_htGouJ_list, "field 'lv_htGouJ_list'");
    // This row has no field on the fragment and is bound only for its click, so the unbinder's
    // reference is the only one kept.
    view = finder.findRequiredView(source, R.id.ll_htGouJ_selAll, "method 'onClick'");
    unbinder.view2131231446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_htGouJ_PChuLi, "method 'onClick'");
    unbinder.view2131231445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_htGouJ_PChuLi, "method 'onClick'");
    unbinder.view2131230831 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_htGouJ_otherSave, "method 'onClick'");
    unbinder.view2131230833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_htGouJ_share, "method 'onClick'");
    unbinder.view2131230834 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_htGouJ_upLoad, "method 'onClick'");
    unbinder.view2131230835 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_htGouJ_del, "method 'onClick'");
    unbinder.view2131230832 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The caller keeps this unbinder and calls unbind when the fragment's views are torn down.
    return unbinder;
  }

  /**
   * A protected factory, so a subclass of this binder can supply its own InnerUnbinder that clears
   * extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target plus every view that received a listener, so bindings can be cleared without
   * looking the views up again.
   */
  protected static class InnerUnbinder<T extends Frag_HTGouJian> implements Unbinder {
    private T target;

    View view2131232246;

    View view2131231236;

    View view2131230949;

    View view2131231446;

    View view2131231445;

    View view2131230831;

    View view2131230833;

    View view2131230834;

    View view2131230835;

    View view2131230832;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The target reference doubles as the "still bound" flag: it is nulled after the first
      // unbind, so any second call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Fields and listeners are both cleared, so the fragment keeps no views and the views keep no
     * callbacks into the fragment.
     */
    protected void unbind(T target) {
      target.zview_htGouJian_Title1 = null;
      view2131232246.setOnClickListener(null);
      target.tv_htGouJian_proName = null;
      view2131231236.setOnClickListener(null);
      target.iv_htGouJian_proName = null;
      target.tv_htGouJ_gjMessage = null;
      view2131230949.setOnClickListener(null);
      target.cb_htGouJ_selAll = null;
      target.lv_htGouJ_list = null;
      view2131231446.setOnClickListener(null);
      view2131231445.setOnClickListener(null);
      view2131230831.setOnClickListener(null);
      view2131230833.setOnClickListener(null);
      view2131230834.setOnClickListener(null);
      view2131230835.setOnClickListener(null);
      view2131230832.setOnClickListener(null);
    }
  }
}
