/*
 * Binds the rule-settings screen's views into the activity's fields by id, and wires the four
 * bottom text buttons to the activity's shared onClick through debouncing listeners. bind returns
 * an InnerUnbinder that keeps those four clickable views so that unbind can later detach their
 * listeners and null every bound field. Each binding can be released once: after the first unbind
 * the target reference is cleared, and a second call throws IllegalStateException.
 */
package hc.louban.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import hc.R;

public class Act_LBSetPRule$$ViewBinder<T extends Act_LBSetPRule> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so each clickable view can be stored on it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing from source, so the layout must contain every
    // id listed here; the quoted text names the field in that failure.
    view = finder.findRequiredView(source, R.id.zView_GJPRuleTitle1, "field 'zView_GJPRuleTitle1'");
    target.zView_GJPRuleTitle1 = finder.castView(view, R.id.zView_GJPRuleTitle1, "field 'zView_GJPRuleTitle1'");
    view = finder.findRequiredView(source, R.id.rv_GJPRuleCon, "field 'rv_GJPRuleCon'");
    target.rv_GJPRuleCon = finder.castView(view, R.id.rv_GJPRuleCon, "field 'rv_GJPRuleCon'");
    view = finder.findRequiredView(source, R.id.ll_GJPRuleButtom, "field 'll_GJPRuleButtom'");
    target.ll_GJPRuleButtom = finder.castView(view, R.id.ll_GJPRuleButtom, "field 'll_GJPRuleButtom'");
    view = finder.findRequiredView(source, R.id.tv_GJPRuleButtomCancle, "field 'tv_GJPRuleButtomCancle' and method 'onClick'");
    target.tv_GJPRuleButtomCancle = finder.castView(view, R.id.tv_GJPRuleButtomCancle, "field 'tv_GJPRuleButtomCancle'");
    // The raw view is kept on the unbinder so that unbind can remove its click listener without
    // reading the activity's field.
    unbinder.cancleView = view;
    // All four buttons call the same target.onClick, which tells them apart by view id; the
    // debouncing base class filters repeat clicks in quick succession before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_GJPRuleButtomBefor, "field 'tv_GJPRuleButtomBefor' and method 'onClick'");
    target.tv_GJPRuleButtomBefor = finder.castView(view, R.id.tv_GJPRuleButtomBefor, "field 'tv_GJPRuleButtomBefor'");
    unbinder.beforView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_GJPRuleButtomNext, "field 'tv_GJPRuleButtomNext' and method 'onClick'");
    target.tv_GJPRuleButtomNext = finder.castView(view, R.id.tv_GJPRuleButtomNext, "field 'tv_GJPRuleButtomNext'");
    unbinder.nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_GJPRuleButtomOk, "field 'tv_GJPRuleButtomOk' and method 'onClick'");
    target.tv_GJPRuleButtomOk = finder.castView(view, R.id.tv_GJPRuleButtomOk, "field 'tv_GJPRuleButtomOk'");
    unbinder.okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The wheel is bound but gets no click listener; its selection listener is attached by the
    // activity itself.
    view = finder.findRequiredView(source, R.id.wlv_GJPRuleButtom, "field 'wlv_GJPRuleButtom'");
    target.wlv_GJPRuleButtom = finder.castView(view, R.id.wlv_GJPRuleButtom, "field 'wlv_GJPRuleButtom'");
    return unbinder;
  }

  /**
   * A subclass can override this to return its own InnerUnbinder with extra cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends Act_LBSetPRule> implements Unbinder {
    private T target;

    /**
     * These four fields are set only in bind and are read only in unbind to clear their click
     * listeners.
     */
    View cancleView;

    View beforView;

    View nextView;

    View okView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran for this binding.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.zView_GJPRuleTitle1 = null;
      target.rv_GJPRuleCon = null;
      target.ll_GJPRuleButtom = null;
      // Each listener is cleared before its field is nulled, so the view stops calling back into
      // the activity once it is released.
      cancleView.setOnClickListener(null);
      target.tv_GJPRuleButtomCancle = null;
      beforView.setOnClickListener(null);
      target.tv_GJPRuleButtomBefor = null;
      nextView.setOnClickListener(null);
      target.tv_GJPRuleButtomNext = null;
      okView.setOnClickListener(null);
      target.tv_GJPRuleButtomOk = null;
      target.wlv_GJPRuleButtom = null;
    }
  }
}
