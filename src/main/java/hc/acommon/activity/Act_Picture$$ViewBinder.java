/*
 * Looks up each view of an Act_Picture by resource id through the Finder, casts it and stores it
 * in the matching field of the target. The bt_delPic and bt_xuPai buttons also get click listeners
 * that forward to target.onClick, and their views are kept in the returned InnerUnbinder. Calling
 * unbind on that object detaches those two listeners and nulls every bound field, and it may be
 * called only once because a second call throws.
 */
package hc.acommon.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import hc.R;

public class Act_Picture$$ViewBinder<T extends Act_Picture> implements ViewBinder<T> {
  /**
   * Each findRequiredView call fails with an error that uses the description string to name the
   * field when the id is absent, so the layout in use must contain every id listed here.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.zview_Act_Title, "field 'm_zview_Act_Title'");
    target.m_zview_Act_Title = finder.castView(view, R.id.zview_Act_Title, "field 'm_zview_Act_Title'");
    view = finder.findRequiredView(source, R.id.ll_PicFangDa, "field 'm_ll_PicFangDa'");
    target.m_ll_PicFangDa = finder.castView(view, R.id.ll_PicFangDa, "field 'm_ll_PicFangDa'");
    view = finder.findRequiredView(source, R.id.viewGroup, "field 'm_viewGroup'");
    target.m_viewGroup = finder.castView(view, R.id.viewGroup, "field 'm_viewGroup'");
    view = finder.findRequiredView(source, R.id.gr_Pic, "field 'm_gr_Pic'");
    target.m_gr_Pic = finder.castView(view, R.id.gr_Pic, "field 'm_gr_Pic'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'm_ViewPager'");
    target.m_ViewPager = finder.castView(view, R.id.viewPager, "field 'm_ViewPager'");
    view = finder.findRequiredView(source, R.id.bt_delPic, "field 'm_bt_delPic' and method 'onClick'");
    target.m_bt_delPic = finder.castView(view, R.id.bt_delPic, "field 'm_bt_delPic'");
    // The view is held by the unbinder so that unbind can later clear this listener without going
    // through the target field, which is nulled in the same pass.
    unbinder.delPicView = view;
    // DebouncingOnClickListener passes a click on to doClick only when it does not count it as a
    // rapid repeat, so only those clicks reach target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_xuPai, "field 'm_bt_xuPai' and method 'onClick'");
    target.m_bt_xuPai = finder.castView(view, R.id.bt_xuPai, "field 'm_bt_xuPai'");
    unbinder.xuPaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_ShuiYin_HT, "field 'm_ll_ShuiYin_HT'");
    target.m_ll_ShuiYin_HT = finder.castView(view, R.id.ll_ShuiYin_HT, "field 'm_ll_ShuiYin_HT'");
    view = finder.findRequiredView(source, R.id.ll_ShuiYin_GJ, "field 'm_ll_ShuiYin_GJ'");
    target.m_ll_ShuiYin_GJ = finder.castView(view, R.id.ll_ShuiYin_GJ, "field 'm_ll_ShuiYin_GJ'");
    view = finder.findRequiredView(source, R.id.ll_ShuiYin_LB, "field 'm_ll_ShuiYin_LB'");
    target.m_ll_ShuiYin_LB = finder.castView(view, R.id.ll_ShuiYin_LB, "field 'm_ll_ShuiYin_LB'");
    view = finder.findRequiredView(source, R.id.ll_ShuiYin_LaBa, "field 'm_ll_ShuiYin_LaBa'");
    target.m_ll_ShuiYin_LaBa = finder.castView(view, R.id.ll_ShuiYin_LaBa, "field 'm_ll_ShuiYin_LaBa'");
    return unbinder;
  }

  /**
   * bind always creates its unbinder through this protected hook, so a subclass can return its own
   * InnerUnbinder subclass with extra cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends Act_Picture> implements Unbinder {
    private T target;

    View delPicView;

    View xuPaiView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is nulled after the first unbind, so any second call on the same unbinder ends
      // here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * The two stored button views have their listeners removed here, alongside nulling each field
     * that bind filled.
     */
    protected void unbind(T target) {
      target.m_zview_Act_Title = null;
      target.m_ll_PicFangDa = null;
      target.m_viewGroup = null;
      target.m_gr_Pic = null;
      target.m_ViewPager = null;
      delPicView.setOnClickListener(null);
      target.m_bt_delPic = null;
      xuPaiView.setOnClickListener(null);
      target.m_bt_xuPai = null;
      target.m_ll_ShuiYin_HT = null;
      target.m_ll_ShuiYin_GJ = null;
      target.m_ll_ShuiYin_LB = null;
      target.m_ll_ShuiYin_LaBa = null;
    }
  }
}
