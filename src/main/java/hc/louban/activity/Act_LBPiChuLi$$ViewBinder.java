/*
 * Binds the activity's view fields and click handlers to a layout through ButterKnife's Finder,
 * and returns an unbinder that later undoes both. bind looks up each required view by id, casts it
 * to the field's declared type and stores it on the target. Four clickable views get a
 * DebouncingOnClickListener that forwards to target.onClick, and those four views are also kept on
 * the InnerUnbinder. unbind clears the fields, detaches the listeners from the kept views and
 * forgets the target, so a second call throws IllegalStateException.
 */
package hc.louban.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import hc.R;
import hc.louban.ZView.Zview_LBTongJiView;
import hc.louban.ZView.Zview_PiChuLiGJView;
import hc.louban.ZView.Zview_SingleGJView;

public class Act_LBPiChuLi$$ViewBinder<T extends Act_LBPiChuLi> implements ViewBinder<T> {
  /**
   * The unbinder is created first so each click view can be recorded on it as it is bound;
   * findRequiredView fails when an id is missing from the source, with the quoted description in
   * the error message.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each field follows the same two steps: find the view by id, then castView to the field's
    // type, which fails if the layout holds a different view class under that id.
    target.m_tv_GJNum = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_GJNum, "field 'm_tv_GJNum'"), R.id.tv_GJNum, "field 'm_tv_GJNum'");
    target.m_tv_CeDianAllNum1 = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_CeDianAllNum1, "field 'm_tv_CeDianAllNum1'"), R.id.tv_CeDianAllNum1, "field 'm_tv_CeDianAllNum1'");
    target.m_tv_HDMax = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_HDMax, "field 'm_tv_HDMax'"), R.id.tv_HDMax, "field 'm_tv_HDMax'");
    target.m_tv_HDAvg = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_HDAvg, "field 'm_tv_HDAvg'"), R.id.tv_HDAvg, "field 'm_tv_HDAvg'");
    target.m_tv_HDMin = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_HDMin, "field 'm_tv_HDMin'"), R.id.tv_HDMin, "field 'm_tv_HDMin'");
    target.m_tv_GJHeGeLv = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_GJHeGeLv, "field 'm_tv_GJHeGeLv'"), R.id.tv_GJHeGeLv, "field 'm_tv_GJHeGeLv'");
    target.m_tv_TongJi_ZPCLv = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_TongJi_ZPCLv, "field 'm_tv_TongJi_ZPCLv'"), R.id.tv_TongJi_ZPCLv, "field 'm_tv_TongJi_ZPCLv'");
    target.m_tv_TongJi_FPCLv = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_TongJi_FPCLv, "field 'm_tv_TongJi_FPCLv'"), R.id.tv_TongJi_FPCLv, "field 'm_tv_TongJi_FPCLv'");
    target.m_tv_TongJi_HeGeLv = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_TongJi_HeGeLv, "field 'm_tv_TongJi_HeGeLv'"), R.id.tv_TongJi_HeGeLv, "field 'm_tv_TongJi_HeGeLv'");
    target.m_tv_CeDianAllNum2 = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_CeDianAllNum2, "field 'm_tv_CeDianAllNum2'"), R.id.tv_CeDianAllNum2, "field 'm_tv_CeDianAllNum2'");
    target.m_tv_CeDianHeGeLv = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_CeDianHeGeLv, "field 'm_tv_CeDianHeGeLv'"), R.id.tv_CeDianHeGeLv, "field 'm_tv_CeDianHeGeLv'");
    target.m_tv_HeGeDianNum = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_HeGeDianNum, "field 'm_tv_HeGeDianNum'"), R.id.tv_HeGeDianNum, "field 'm_tv_HeGeDianNum'");
    target.m_tv_ZPCChaoBiaoLv = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_ZPCChaoBiaoLv, "field 'm_tv_ZPCChaoBiaoLv'"), R.id.tv_ZPCChaoBiaoLv, "field 'm_tv_ZPCChaoBiaoLv'");
    target.m_tv_HDBZC = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_HDBZC, "field 'm_tv_HDBZC'"), R.id.tv_HDBZC, "field 'm_tv_HDBZC'");
    target.m_tv_FPCChaoBiaoLv = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_FPCChaoBiaoLv, "field 'm_tv_FPCChaoBiaoLv'"), R.id.tv_FPCChaoBiaoLv, "field 'm_tv_FPCChaoBiaoLv'");
    target.m_rc_anaylze_AllGJ = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.rc_anaylze_AllGJ, "field 'm_rc_anaylze_AllGJ'"), R.id.rc_anaylze_AllGJ, "field 'm_rc_anaylze_AllGJ'");
    target.m_Zview_SingleGJView = (Zview_SingleGJView) finder.castView(finder.findRequiredView(source, R.id.Zview_SingleGJView, "field 'm_Zview_SingleGJView'"), R.id.Zview_SingleGJView, "field 'm_Zview_SingleGJView'");
    target.m_Zview_PiChuLiGJView = (Zview_PiChuLiGJView) finder.castView(finder.findRequiredView(source, R.id.Zview_PiChuLiGJView, "field 'm_Zview_PiChuLiGJView'"), R.id.Zview_PiChuLiGJView, "field 'm_Zview_PiChuLiGJView'");
    target.m_Zview_LBTongJiView = (Zview_LBTongJiView) finder.castView(finder.findRequiredView(source, R.id.Zview_LBTongJiView, "field 'm_Zview_LBTongJiView'"), R.id.Zview_LBTongJiView, "field 'm_Zview_LBTongJiView'");
    target.m_ll_DanJian = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_DanJian, "field 'm_ll_DanJian'"), R.id.ll_DanJian, "field 'm_ll_DanJian'");
    target.m_ll_PiJian = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_PiJian, "field 'm_ll_PiJian'"), R.id.ll_PiJian, "field 'm_ll_PiJian'");
    // One local is reused for the four views that also need a click listener, because each must be
    // kept on the unbinder before the listener is set.
    View view;
    // The description names both the field and the method, since this view fills m_rb_DianJian and
    // also routes clicks to onClick.
    view = (View) finder.findRequiredView(source, R.id.rb_DianJian, "field 'm_rb_DianJian' and method 'onClick'");
    target.m_rb_DianJian = (RadioButton) finder.castView(view, R.id.rb_DianJian, "field 'm_rb_DianJian'");
    unbinder.rb_DianJianView = view;
    // The debouncing listener drops rapid repeat taps, so onClick sees one call for a quick double
    // tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rb_PiJian, "field 'm_rb_PiJian' and method 'onClick'");
    target.m_rb_PiJian = (RadioButton) finder.castView(view, R.id.rb_PiJian, "field 'm_rb_PiJian'");
    unbinder.rb_PiJianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view only carries a click listener, so no field is assigned; the unbinder still keeps
    // it so the listener can be removed.
    view = (View) finder.findRequiredView(source, R.id.bt_Back, "method 'onClick'");
    unbinder.bt_BackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id comes from hc.platform.R, not hc.R, so this back control is looked up by an id
    // defined in another package's resources.
    view = (View) finder.findRequiredView(source, hc.platform.R.id.tv_Back, "method 'onClick'");
    unbinder.tv_BackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected hook, so a subclass binder can supply its own InnerUnbinder that clears extra
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound target and the four views that had listeners set, because unbind needs those
   * views after the target's own fields are nulled.
   */
  protected static class InnerUnbinder<T extends Act_LBPiChuLi> implements Unbinder {
    /**
     * Set to null once unbinding is done; that null is how a repeated unbind call is detected.
     */
    private T target;

    View rb_DianJianView;

    View rb_PiJianView;

    View bt_BackView;

    View tv_BackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the check, the clearing and the reset of target always run in this order, even in
     * subclasses.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Fields are nulled first, then listeners removed; the four saved views are non-null here
     * because bind sets each one before it can return the unbinder.
     */
    protected void unbind(T target) {
      target.m_tv_GJNum = null;
      target.m_tv_CeDianAllNum1 = null;
      target.m_tv_HDMax = null;
      target.m_tv_HDAvg = null;
      target.m_tv_HDMin = null;
      target.m_tv_GJHeGeLv = null;
      target.m_tv_TongJi_ZPCLv = null;
      target.m_tv_TongJi_FPCLv = null;
      target.m_tv_TongJi_HeGeLv = null;
      target.m_tv_CeDianAllNum2 = null;
      target.m_tv_CeDianHeGeLv = null;
      target.m_tv_HeGeDianNum = null;
      target.m_tv_ZPCChaoBiaoLv = null;
      target.m_tv_HDBZC = null;
      target.m_tv_FPCChaoBiaoLv = null;
      target.m_rc_anaylze_AllGJ = null;
      target.m_Zview_SingleGJView = null;
      target.m_Zview_PiChuLiGJView = null;
      target.m_Zview_LBTongJiView = null;
      target.m_ll_DanJian = null;
      target.m_ll_PiJian = null;
      target.m_rb_DianJian = null;
      target.m_rb_PiJian = null;

      // Removing the listeners drops the anonymous listeners, which each hold a reference to the
      // target.
      rb_DianJianView.setOnClickListener(null);
      rb_PiJianView.setOnClickListener(null);
      bt_BackView.setOnClickListener(null);
      tv_BackView.setOnClickListener(null);
    }
  }
}
