/*
 * Finds the views of an Act_GJSetPRule in the given source through Finder, casts them and stores
 * them in the activity's fields. Clicks on the four bottom-bar text views go to the activity's
 * onClick through debouncing listeners. bind returns an InnerUnbinder that holds those four views,
 * so unbind can detach their listeners and null every field bind set. Each bind allows one unbind;
 * a second call throws.
 */
package hc.gangjin.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.contrarywind.view.WheelView;

import hc.R;
import hc.acommon.ZView.ZView_Act_Title1;

public class Act_GJSetPRule$$ViewBinder<T extends Act_GJSetPRule> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with the given description if the id is absent from the layout, and
    // castView fails if the view is not of the field's type.
    target.zView_GJPRuleTitle1 = (ZView_Act_Title1) finder.castView(finder.findRequiredView(source, R.id.zView_GJPRuleTitle1, "field 'zView_GJPRuleTitle1'"), R.id.zView_GJPRuleTitle1, "field 'zView_GJPRuleTitle1'");
    target.rv_GJPRuleCon = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.rv_GJPRuleCon, "field 'rv_GJPRuleCon'"), R.id.rv_GJPRuleCon, "field 'rv_GJPRuleCon'");
    target.ll_GJPRuleButtom = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_GJPRuleButtom, "field 'll_GJPRuleButtom'"), R.id.ll_GJPRuleButtom, "field 'll_GJPRuleButtom'");
    View view;
    // One lookup serves three uses: the typed field, the reference kept for unbind, and the click
    // listener.
    view = finder.findRequiredView(source, R.id.tv_GJPRuleButtomCancle, "field 'tv_GJPRuleButtomCancle' and method 'onClick'");
    target.tv_GJPRuleButtomCancle = (TextView) finder.castView(view, R.id.tv_GJPRuleButtomCancle, "field 'tv_GJPRuleButtomCancle'");
    unbinder.viewCancle = view;
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click has
    // been handled, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_GJPRuleButtomBefor, "field 'tv_GJPRuleButtomBefor' and method 'onClick'");
    target.tv_GJPRuleButtomBefor = (TextView) finder.castView(view, R.id.tv_GJPRuleButtomBefor, "field 'tv_GJPRuleButtomBefor'");
    unbinder.viewBefor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_GJPRuleButtomNext, "field 'tv_GJPRuleButtomNext' and method 'onClick'");
    target.tv_GJPRuleButtomNext = (TextView) finder.castView(view, R.id.tv_GJPRuleButtomNext, "field 'tv_GJPRuleButtomNext'");
    unbinder.viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_GJPRuleButtomOk, "field 'tv_GJPRuleButtomOk' and method 'onClick'");
    target.tv_GJPRuleButtomOk = (TextView) finder.castView(view, R.id.tv_GJPRuleButtomOk, "field 'tv_GJPRuleButtomOk'");
    unbinder.viewOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The wheel gets no listener here, so it is not recorded on the unbinder.
    target.wlv_GJPRuleButtom = (WheelView) finder.castView(finder.findRequiredView(source, R.id.wlv_GJPRuleButtom, "field 'wlv_GJPRuleButtom'"), R.id.wlv_GJPRuleButtom, "field 'wlv_GJPRuleButtom'");
    return unbinder;
  }

  /**
   * Overridable hook so a subclass binder can supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind, plus the views whose click listeners must be removed.
   */
  protected static class InnerUnbinder<T extends Act_GJSetPRule> implements Unbinder {
    private T target;

    View viewCancle;

    View viewBefor;

    View viewNext;

    View viewOk;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so this check makes a repeat call fail loudly.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener is removed before the matching field is cleared, because the listeners capture
     * the target and would keep it reachable.
     */
    protected void unbind(T target) {
      target.zView_GJPRuleTitle1 = null;
      target.rv_GJPRuleCon = null;
      target.ll_GJPRuleButtom = null;
      viewCancle.setOnClickListener(null);
      target.tv_GJPRuleButtomCancle = null;
      viewBefor.setOnClickListener(null);
      target.tv_GJPRuleButtomBefor = null;
      viewNext.setOnClickListener(null);
      target.tv_GJPRuleButtomNext = null;
      viewOk.setOnClickListener(null);
      target.tv_GJPRuleButtomOk = null;
      target.wlv_GJPRuleButtom = null;
    }
  }
}
