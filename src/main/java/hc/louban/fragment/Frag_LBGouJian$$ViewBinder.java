/*
 * Attaches the views of the Frag_LBGouJian layout to the fragment's fields and sends clicks to the
 * fragment's onClick. bind finds each view in source through the Finder. It hands every clickable
 * view a debouncing listener and stores that view in an InnerUnbinder. unbind later uses those
 * stored views to remove the listeners and null the fields. A required view that is missing makes
 * bind throw, and calling unbind a second time also throws.
 */
package hc.louban.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import hc.R;
import hc.acommon.ZView.ZView_Act_Title1;

public class Frag_LBGouJian$$ViewBinder<T extends Frag_LBGouJian> implements ViewBinder<T> {
  /**
   * Each lookup carries a field or method description that ends up in the error if the id is
   * absent. The fields are set before any listener is attached.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.zview_lbGouJian_Title1 = finder.castView(finder.findRequiredView(source, R.id.zview_lbGouJian_Title1, "field 'zview_lbGouJian_Title1'"), R.id.zview_lbGouJian_Title1, "field 'zview_lbGouJian_Title1'");
    target.m_sp_ProjName = finder.castView(finder.findRequiredView(source, R.id.sp_ProjName, "field 'm_sp_ProjName'"), R.id.sp_ProjName, "field 'm_sp_ProjName'");
    View view;
    // This is the only id taken from hc.platform.R; the others come from hc.R. The same view is
    // both a bound field and a click source, so it is also stored as cbSelAllView.
    view = finder.findRequiredView(source, hc.platform.R.id.cb_lbGouJ_selAll, "field 'cb_lbGouJ_selAll' and method 'onClick'");
    target.cb_lbGouJ_selAll = finder.castView(view, hc.platform.R.id.cb_lbGouJ_selAll, "field 'cb_lbGouJ_selAll'");
    unbinder.cbSelAllView = view;
    // DebouncingOnClickListener drops a click that arrives right after another debounced click.
    // This keeps fast double taps from running the same action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.m_lv_gj = finder.castView(finder.findRequiredView(source, R.id.lv_GouJian, "field 'm_lv_gj'"), R.id.lv_GouJian, "field 'm_lv_gj'");
    target.tvLBgjMessage = finder.castView(finder.findRequiredView(source, R.id.tvLBgjMessage, "field 'tvLBgjMessage'"), R.id.tvLBgjMessage, "field 'tvLBgjMessage'");
    // Views bound only for clicks get no field on the target. They are stored in the unbinder
    // solely so that unbind can detach their listeners.
    view = finder.findRequiredView(source, R.id.ll_lbGouJ_selAll, "method 'onClick'");
    unbinder.llSelAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_lbGouJ_PChuLi, "method 'onClick'");
    unbinder.llPChuLiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_lbGouJ_PChuLi, "method 'onClick'");
    unbinder.btPChuLiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_lbGouJ_share, "method 'onClick'");
    unbinder.btShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_lbGouJ_otherSave, "method 'onClick'");
    unbinder.btOtherSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_lbGouJ_upLoad, "method 'onClick'");
    unbinder.btUpLoadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_lbGouJ_del, "method 'onClick'");
    unbinder.btDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * This is an overridable hook, so a subclass can supply its own InnerUnbinder subtype that
   * clears extra state.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and every view that got a click listener. The package-private view fields are
   * filled in by bind before the unbinder is returned.
   */
  protected static class InnerUnbinder<T extends Frag_LBGouJian> implements Unbinder {
    private T target;

    View cbSelAllView;

    View llSelAllView;

    View llPChuLiView;

    View btPChuLiView;

    View btShareView;

    View btOtherSaveView;

    View btUpLoadView;

    View btDelView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Clearing target after the first unbind turns any repeat call into an IllegalStateException
     * instead of a silent second cleanup.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This relies on bind having filled all eight view fields. If bind threw partway, an unbinder
     * was never returned, so this is never reached with empty slots.
     */
    protected void unbind(T target) {
      target.zview_lbGouJian_Title1 = null;
      target.m_sp_ProjName = null;
      cbSelAllView.setOnClickListener(null);
      target.cb_lbGouJ_selAll = null;
      target.m_lv_gj = null;
      target.tvLBgjMessage = null;
      llSelAllView.setOnClickListener(null);
      llPChuLiView.setOnClickListener(null);
      btPChuLiView.setOnClickListener(null);
      btShareView.setOnClickListener(null);
      btOtherSaveView.setOnClickListener(null);
      btUpLoadView.setOnClickListener(null);
      btDelView.setOnClickListener(null);
    }
  }
}
