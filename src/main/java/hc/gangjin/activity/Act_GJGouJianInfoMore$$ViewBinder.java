/*
 * Connects Act_GJGouJianInfoMore's view fields to the views in a layout source, and later releases
 * them. bind looks up every required view, checks its type and assigns it to the target, and it
 * attaches click forwarding to three of those views. Those three views are kept on an
 * InnerUnbinder, which bind returns. Calling unbind on it clears the target's fields and detaches
 * the listeners, and it may be called only once.
 */
package hc.gangjin.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import hc.acommon.ZView.ZView_Act_Title1;
import hc.platform.R;

public class Act_GJGouJianInfoMore$$ViewBinder<T extends Act_GJGouJianInfoMore> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first so that each clickable view can be recorded on it as soon
        // as it is found; the caller keeps this same object to undo the binding.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails with the quoted description when the id is missing from source,
        // and castView fails with the same text when the view has the wrong type, so a layout
        // mismatch shows up at bind time instead of as a null field later.
        target.zview_GJMoreTitle1 = finder.castView(finder.findRequiredView(source, R.id.zview_GJMoreTitle1, "field 'zview_GJMoreTitle1'"), R.id.zview_GJMoreTitle1, "field 'zview_GJMoreTitle1'");
        target.et_infoMoreWTNum = finder.castView(finder.findRequiredView(source, R.id.et_infoMoreWTNum, "field 'et_infoMoreWTNum'"), R.id.et_infoMoreWTNum, "field 'et_infoMoreWTNum'");
        target.et_infoMoreProName = finder.castView(finder.findRequiredView(source, R.id.et_infoMoreProName, "field 'et_infoMoreProName'"), R.id.et_infoMoreProName, "field 'et_infoMoreProName'");
        target.sp_infoMoreGJName = finder.castView(finder.findRequiredView(source, R.id.sp_infoMoreGJName, "field 'sp_infoMoreGJName'"), R.id.sp_infoMoreGJName, "field 'sp_infoMoreGJName'");
        // The view local is reused for each view that gets a listener, because such a view must be
        // assigned to the target and also kept on the unbinder.
        View view;
        view = finder.findRequiredView(source, R.id.tv_infoMoreCheckDate, "field 'tv_infoMoreCheckDate' and method 'onClick'");
        target.tv_infoMoreCheckDate = finder.castView(view, R.id.tv_infoMoreCheckDate, "field 'tv_infoMoreCheckDate'");
        unbinder.view2131232300 = view;
        // The debouncing listener drops a click that arrives while an earlier one is still being
        // handled, then calls target.onClick; all three views share that method, which tells them
        // apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, hc.R.id.iv_infoMoreCheckDate, "field 'iv_infoMoreCheckDate' and method 'onClick'");
        target.iv_infoMoreCheckDate = finder.castView(view, hc.R.id.iv_infoMoreCheckDate, "field 'iv_infoMoreCheckDate'");
        unbinder.view2131231244 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.et_infoMoreAllowZ = finder.castView(finder.findRequiredView(source, R.id.et_infoMoreAllowZ, "field 'et_infoMoreAllowZ'"), R.id.et_infoMoreAllowZ, "field 'et_infoMoreAllowZ'");
        target.et_infoMoreLc = finder.castView(finder.findRequiredView(source, R.id.et_infoMoreLc, "field 'et_infoMoreLc'"), R.id.et_infoMoreLc, "field 'et_infoMoreLc'");
        target.et_infoMoreAllowF = finder.castView(finder.findRequiredView(source, R.id.et_infoMoreAllowF, "field 'et_infoMoreAllowF'"), R.id.et_infoMoreAllowF, "field 'et_infoMoreAllowF'");
        target.et_infoMoreLh = finder.castView(finder.findRequiredView(source, R.id.et_infoMoreLh, "field 'et_infoMoreLh'"), R.id.et_infoMoreLh, "field 'et_infoMoreLh'");
        target.ll_infoMoreLocation = finder.castView(finder.findRequiredView(source, hc.R.id.ll_infoMoreLocation, "field 'll_infoMoreLocation'"), hc.R.id.ll_infoMoreLocation, "field 'll_infoMoreLocation'");
        target.tv_infoMoreLocation = finder.castView(finder.findRequiredView(source, R.id.tv_infoMoreLocation, "field 'tv_infoMoreLocation'"), R.id.tv_infoMoreLocation, "field 'tv_infoMoreLocation'");
        target.tv_infoMoreLocationJ = finder.castView(finder.findRequiredView(source, R.id.tv_infoMoreLocationJ, "field 'tv_infoMoreLocationJ'"), R.id.tv_infoMoreLocationJ, "field 'tv_infoMoreLocationJ'");
        target.tv_infoMoreLocationW = finder.castView(finder.findRequiredView(source, R.id.tv_infoMoreLocationW, "field 'tv_infoMoreLocationW'"), R.id.tv_infoMoreLocationW, "field 'tv_infoMoreLocationW'");
        target.tv_infoMoreDevNo = finder.castView(finder.findRequiredView(source, R.id.tv_infoMoreDevNo, "field 'tv_infoMoreDevNo'"), R.id.tv_infoMoreDevNo, "field 'tv_infoMoreDevNo'");
        target.et_infoMoreBeiZhu = finder.castView(finder.findRequiredView(source, R.id.et_infoMoreBeiZhu, "field 'et_infoMoreBeiZhu'"), R.id.et_infoMoreBeiZhu, "field 'et_infoMoreBeiZhu'");
        target.tv_infoMoreBeiZhuNum = finder.castView(finder.findRequiredView(source, R.id.tv_infoMoreBeiZhuNum, "field 'tv_infoMoreBeiZhuNum'"), R.id.tv_infoMoreBeiZhuNum, "field 'tv_infoMoreBeiZhuNum'");
        // btnLocation gets a click listener but no field on the target, so only the unbinder keeps
        // a reference to it.
        view = finder.findRequiredView(source, R.id.btnLocation, "method 'onClick'");
        unbinder.view2131230906 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        return unbinder;
    }

    /**
     * Subclasses can override this hook to return their own unbinder; the default just wraps the
     * target.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the bound target and the three views that received listeners; the view fields are
     * package-visible so that bind can fill them in.
     */
    protected static class InnerUnbinder<T extends Act_GJGouJianInfoMore> implements Unbinder {
        private T target;

        View view2131232300;

        View view2131231244;

        View view2131230906;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The first call sets target to null, so any later call throws instead of clearing
            // fields a second time.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Nulls every field that bind assigned and removes the three listeners, so the activity no
         * longer holds any views and the views no longer call back into it.
         */
        protected void unbind(T target) {
            target.zview_GJMoreTitle1 = null;
            target.et_infoMoreWTNum = null;
            target.et_infoMoreProName = null;
            target.sp_infoMoreGJName = null;
            view2131232300.setOnClickListener(null);
            target.tv_infoMoreCheckDate = null;
            view2131231244.setOnClickListener(null);
            target.iv_infoMoreCheckDate = null;
            target.et_infoMoreAllowZ = null;
            target.et_infoMoreLc = null;
            target.et_infoMoreAllowF = null;
            target.et_infoMoreLh = null;
            target.ll_infoMoreLocation = null;
            target.tv_infoMoreLocation = null;
            target.tv_infoMoreLocationJ = null;
            target.tv_infoMoreLocationW = null;
            target.tv_infoMoreDevNo = null;
            target.et_infoMoreBeiZhu = null;
            target.tv_infoMoreBeiZhuNum = null;
            view2131230906.setOnClickListener(null);
        }
    }
}
