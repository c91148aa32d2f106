/*
 * Binds the views of Act_HuiTan for the Butter Knife library. bind looks up each required view in
 * source, casts it and assigns it to the matching activity field. For the twelve tab views (four
 * layouts, four radio buttons, four labels) it also attaches a debouncing click listener that
 * forwards to target.onClick, and records each view in an InnerUnbinder. The caller must call bind
 * once and later call unbind on the returned object once; that clears every bound field and
 * detaches the twelve listeners, and a second unbind throws IllegalStateException.
 */
package hc.huitan.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import hc.platform.R;

public class Act_HuiTan$$ViewBinder<T extends Act_HuiTan> implements ViewBinder<T> {
    @Override

    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup so each clickable view can be stored in it as
        // soon as it is found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The radio group gets only a field, with no click listener and no stored view, so unbind
        // just nulls the field. Its id comes from hc.platform.R, while the other ids come from
        // hc.R, matching the activity's annotations.
        target.m_rg_buttonBtn = finder.castView(finder.findRequiredView(source, R.id.rg_buttonBtn, "field 'm_rg_buttonBtn'"), R.id.rg_buttonBtn, "field 'm_rg_buttonBtn'");
        // findRequiredView fails with an error that quotes this description string when the id is
        // not present in source, so a layout missing any tab view breaks binding at once.
        view = finder.findRequiredView(source, hc.R.id.ll_Test, "field 'm_ll_Test' and method 'onClick'");
        target.m_ll_Test = finder.castView(view, hc.R.id.ll_Test, "field 'm_ll_Test'");
        // The view is kept in the unbinder so its listener can still be detached after the
        // activity field is set to null.
        unbinder.llTestView = view;
        // The debouncing listener filters out rapid repeat clicks, so a quick double tap reaches
        // onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every tab view forwards to the same onClick, and the activity tells them apart
                // by v.getId().
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, hc.R.id.ll_htMeter, "field 'm_ll_htMeter' and method 'onClick'");
        target.m_ll_htMeter = finder.castView(view, hc.R.id.ll_htMeter, "field 'm_ll_htMeter'");
        unbinder.llHtMeterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, hc.R.id.ll_GouJian, "field 'm_ll_GouJian' and method 'onClick'");
        target.m_ll_GouJian = finder.castView(view, hc.R.id.ll_GouJian, "field 'm_ll_GouJian'");
        unbinder.llGouJianView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, hc.R.id.ll_Setting, "field 'm_ll_Setting' and method 'onClick'");
        target.m_ll_Setting = finder.castView(view, hc.R.id.ll_Setting, "field 'm_ll_Setting'");
        unbinder.llSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, hc.R.id.rb_Test, "field 'm_rb_Test' and method 'onClick'");
        target.m_rb_Test = finder.castView(view, hc.R.id.rb_Test, "field 'm_rb_Test'");
        unbinder.rbTestView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, hc.R.id.rb_htMeter, "field 'm_rb_htMeter' and method 'onClick'");
        target.m_rb_htMeter = finder.castView(view, hc.R.id.rb_htMeter, "field 'm_rb_htMeter'");
        unbinder.rbHtMeterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, hc.R.id.rb_GouJian, "field 'm_rb_GouJian' and method 'onClick'");
        target.m_rb_GouJian = finder.castView(view, hc.R.id.rb_GouJian, "field 'm_rb_GouJian'");
        unbinder.rbGouJianView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, hc.R.id.rb_Setting, "field 'm_rb_Setting' and method 'onClick'");
        target.m_rb_Setting = finder.castView(view, hc.R.id.rb_Setting, "field 'm_rb_Setting'");
        unbinder.rbSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, hc.R.id.tv_Test, "field 'm_tv_Test' and method 'onClick'");
        target.m_tv_Test = finder.castView(view, hc.R.id.tv_Test, "field 'm_tv_Test'");
        unbinder.tvTestView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, hc.R.id.tv_htMeter, "field 'm_tv_htMeter' and method 'onClick'");
        target.m_tv_htMeter = finder.castView(view, hc.R.id.tv_htMeter, "field 'm_tv_htMeter'");
        unbinder.tvHtMeterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, hc.R.id.tv_GouJian, "field 'm_tv_GouJian' and method 'onClick'");
        target.m_tv_GouJian = finder.castView(view, hc.R.id.tv_GouJian, "field 'm_tv_GouJian'");
        unbinder.tvGouJianView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, hc.R.id.tv_Setting, "field 'm_tv_Setting' and method 'onClick'");
        target.m_tv_Setting = finder.castView(view, hc.R.id.tv_Setting, "field 'm_tv_Setting'");
        unbinder.tvSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The returned unbinder keeps a reference to the activity until unbind is called.
        return unbinder;
    }

    /**
     * Overridable factory, so a subclass binder can supply an unbinder that clears extra bindings.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the target and the twelve clickable views needed to undo everything bind set up.
     */
    protected static class InnerUnbinder<T extends Act_HuiTan> implements Unbinder {
        private T target;
        /**
         * These package-private fields are filled in by bind. After a successful bind none is
         * null, because each comes from findRequiredView.
         */
        View llTestView;
        View llHtMeterView;
        View llGouJianView;
        View llSettingView;
        View rbTestView;
        View rbHtMeterView;
        View rbGouJianView;
        View rbSettingView;
        View tvTestView;
        View tvHtMeterView;
        View tvGouJianView;
        View tvSettingView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind has already run.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            // The bindings are cleared before target is nulled, so the null check above turns a
            // repeated call into an exception rather than a silent no-op.
            unbind(target);
            target = null;
        }

        /**
         * For each clickable view the listener is detached and then the field is nulled, so the
         * released views no longer point back at the activity.
         */
        protected void unbind(T target) {
            target.m_rg_buttonBtn = null;
            llTestView.setOnClickListener(null);
            target.m_ll_Test = null;
            llHtMeterView.setOnClickListener(null);
            target.m_ll_htMeter = null;
            llGouJianView.setOnClickListener(null);
            target.m_ll_GouJian = null;
            llSettingView.setOnClickListener(null);
            target.m_ll_Setting = null;
            rbTestView.setOnClickListener(null);
            target.m_rb_Test = null;
            rbHtMeterView.setOnClickListener(null);
            target.m_rb_htMeter = null;
            rbGouJianView.setOnClickListener(null);
            target.m_rb_GouJian = null;
            rbSettingView.setOnClickListener(null);
            target.m_rb_Setting = null;
            tvTestView.setOnClickListener(null);
            target.m_tv_Test = null;
            tvHtMeterView.setOnClickListener(null);
            target.m_tv_htMeter = null;
            tvGouJianView.setOnClickListener(null);
            target.m_tv_GouJian = null;
            tvSettingView.setOnClickListener(null);
            target.m_tv_Setting = null;
        }
    }
}
