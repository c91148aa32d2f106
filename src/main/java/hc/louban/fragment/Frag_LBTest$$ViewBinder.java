/*
 * Binds Frag_LBTest's view fields and its click handler to the views under a given source, and
 * later undoes that binding. bind looks up each required view, casts it to the field's type and
 * stores it on the target. Six views also get a debouncing listener that forwards to
 * target.onClick, and those views are kept on an InnerUnbinder. Its unbind nulls the same twenty
 * fields that bind filled and detaches the six listeners. bind must run before the fragment
 * touches its fields, and each binding can be cleared only once.
 */
package hc.louban.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import hc.R;
import hc.acommon.ZView.MyScrollView;
import hc.acommon.ZView.ZView_Act_Title1;
import hc.louban.ZView.Zview_SingleGJView;

/**
 * The type parameter lets a subclass of Frag_LBTest reuse these bindings, and the protected
 * createUnbinder lets a subclass binder return its own InnerUnbinder subclass.
 */
public class Frag_LBTest$$ViewBinder<T extends Frag_LBTest> implements ViewBinder<T> {

  /**
   * Each findRequiredView call carries a description, which ButterKnife puts in the exception it
   * throws when the view is absent, so binding stops at the first missing view.
   */
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded on it as soon as
    // it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Reused scratch variable for the views that need both a field (or an unbinder slot) and a
    // listener.
    View view;
    target.m_scrollView1 = finder.castView(finder.<View>findRequiredView(source, R.id.scrollView1, "field 'm_scrollView1'"), R.id.scrollView1, "field 'm_scrollView1'");
    // This lookup, and those for tv_lbTest_HDData and viewNone, use ids from hc.platform.R rather
    // than the app's R, so the layout must contain views with those platform ids.
    target.zview_Act_Title = finder.castView(finder.<View>findRequiredView(source, hc.platform.R.id.zview_Act_Title1, "field 'zview_Act_Title'"), hc.platform.R.id.zview_Act_Title1, "field 'zview_Act_Title'");
    target.et_ZhouXianNumber = finder.castView(finder.<View>findRequiredView(source, R.id.et_ZhouXianNumber, "field 'et_ZhouXianNumber'"), R.id.et_ZhouXianNumber, "field 'et_ZhouXianNumber'");
    target.et_ProjName = finder.castView(finder.<View>findRequiredView(source, R.id.et_ProjName, "field 'et_ProjName'"), R.id.et_ProjName, "field 'et_ProjName'");
    target.et_GJName = finder.castView(finder.<View>findRequiredView(source, R.id.et_GJName, "field 'et_GJName'"), R.id.et_GJName, "field 'et_GJName'");
    target.m_tv_CeDianNum = finder.castView(finder.<View>findRequiredView(source, R.id.tv_CeDianNum, "field 'm_tv_CeDianNum'"), R.id.tv_CeDianNum, "field 'm_tv_CeDianNum'");
    target.m_tv_SheJiHD = finder.castView(finder.<View>findRequiredView(source, R.id.tv_SheJiHD, "field 'm_tv_SheJiHD'"), R.id.tv_SheJiHD, "field 'm_tv_SheJiHD'");
    target.m_tv_HDMax = finder.castView(finder.<View>findRequiredView(source, R.id.tv_HDMax, "field 'm_tv_HDMax'"), R.id.tv_HDMax, "field 'm_tv_HDMax'");
    target.m_tv_HDAvg = finder.castView(finder.<View>findRequiredView(source, R.id.tv_HDAvg, "field 'm_tv_HDAvg'"), R.id.tv_HDAvg, "field 'm_tv_HDAvg'");
    target.m_tv_HDMin = finder.castView(finder.<View>findRequiredView(source, R.id.tv_HDMin, "field 'm_tv_HDMin'"), R.id.tv_HDMin, "field 'm_tv_HDMin'");
    target.m_tv_CeDianHeGeLv1 = finder.castView(finder.<View>findRequiredView(source, R.id.tv_CeDianHeGeLv1, "field 'm_tv_CeDianHeGeLv1'"), R.id.tv_CeDianHeGeLv1, "field 'm_tv_CeDianHeGeLv1'");
    target.m_Zview_SingleGJView = finder.castView(finder.<View>findRequiredView(source, R.id.Zview_SingleGJView, "field 'm_Zview_SingleGJView'"), R.id.Zview_SingleGJView, "field 'm_Zview_SingleGJView'");
    target.tv_lbTest_HDData = finder.castView(finder.<View>findRequiredView(source, hc.platform.R.id.tv_lbTest_HDData, "field 'tv_lbTest_HDData'"), hc.platform.R.id.tv_lbTest_HDData, "field 'tv_lbTest_HDData'");
    target.ll_lbTest_buttom = finder.castView(finder.<View>findRequiredView(source, R.id.ll_lbTest_buttom, "field 'll_lbTest_buttom'"), R.id.ll_lbTest_buttom, "field 'll_lbTest_buttom'");
    target.m_rc_anaylze_GJData = finder.castView(finder.<View>findRequiredView(source, R.id.rc_anaylze_GJData, "field 'm_rc_anaylze_GJData'"), R.id.rc_anaylze_GJData, "field 'm_rc_anaylze_GJData'");
    target.tv_lbTest_tips = finder.castView(finder.<View>findRequiredView(source, R.id.tv_lbTest_tips, "field 'tv_lbTest_tips'"), R.id.tv_lbTest_tips, "field 'tv_lbTest_tips'");
    target.ll_lbTest_tips = finder.castView(finder.<View>findRequiredView(source, R.id.ll_lbTest_tips, "field 'll_lbTest_tips'"), R.id.ll_lbTest_tips, "field 'll_lbTest_tips'");
    target.viewNone = finder.castView(finder.<View>findRequiredView(source, hc.platform.R.id.viewNone, "field 'viewNone'"), hc.platform.R.id.viewNone, "field 'viewNone'");
    // One lookup serves both the field and the listener, and the description names both uses so a
    // failure message covers each.
    view = finder.<View>findRequiredView(source, R.id.btnLouBan, "field 'btnLouban' and method 'onClick'");
    target.btnLouban = finder.castView(view, R.id.btnLouBan, "field 'btnLouban'");
    // The view is also kept on the unbinder because unbind nulls the field before it removes
    // listeners.
    unbinder.view2131230909 = view;
    // ButterKnife's DebouncingOnClickListener collapses rapid repeated taps into one doClick call,
    // which then forwards the clicked view to the fragment's shared onClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.<View>findRequiredView(source, R.id.btnLouBan2, "field 'btnLouBan2' and method 'onClick'");
    target.btnLouBan2 = finder.castView(view, R.id.btnLouBan2, "field 'btnLouBan2'");
    unbinder.view2131230910 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_ProjMore and the three bt_lbTest_ buttons have no field on the target, so the unbinder
    // slot is the only reference kept to them.
    view = finder.<View>findRequiredView(source, R.id.tv_ProjMore, "method 'onClick'");
    unbinder.view2131232105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.<View>findRequiredView(source, R.id.bt_lbTest_create, "method 'onClick'");
    unbinder.view2131230859 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.<View>findRequiredView(source, R.id.bt_lbTest_save, "method 'onClick'");
    unbinder.view2131230860 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.<View>findRequiredView(source, R.id.bt_lbTest_upLoad, "method 'onClick'");
    unbinder.view2131230861 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Hook a subclass binder can override to supply an InnerUnbinder subclass with extra cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends Frag_LBTest> implements Unbinder {
    /**
     * A null target marks the binding as already cleared.
     */
    private T target;

    /**
     * These six views are held only so unbind can remove their listeners.
     */
    View view2131230909;

    View view2131230910;

    View view2131232105;

    View view2131230859;

    View view2131230860;

    View view2131230861;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call finds target null and throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Cleanup runs before target is nulled because unbind(T) needs the reference.
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.m_scrollView1 = null;
      target.zview_Act_Title = null;
      target.et_ZhouXianNumber = null;
      target.et_ProjName = null;
      target.et_GJName = null;
      target.m_tv_CeDianNum = null;
      target.m_tv_SheJiHD = null;
      target.m_tv_HDMax = null;
      target.m_tv_HDAvg = null;
      target.m_tv_HDMin = null;
      target.m_tv_CeDianHeGeLv1 = null;
      target.m_Zview_SingleGJView = null;
      target.tv_lbTest_HDData = null;
      target.ll_lbTest_buttom = null;
      target.m_rc_anaylze_GJData = null;
      target.tv_lbTest_tips = null;
      target.ll_lbTest_tips = null;
      target.viewNone = null;
      target.btnLouban = null;
      target.btnLouBan2 = null;

      // Removing the listeners drops the views' references to the anonymous listeners, each of
      // which captures target.
      view2131230909.setOnClickListener(null);
      view2131230910.setOnClickListener(null);
      view2131232105.setOnClickListener(null);
      view2131230859.setOnClickListener(null);
      view2131230860.setOnClickListener(null);
      view2131230861.setOnClickListener(null);
    }
  }
}
