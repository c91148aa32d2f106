/*
 * Base fragment for the presenter pattern. onCreate registers the fragment with Base_FragManager
 * and builds the presenter through createPresenter. onActivityCreated attaches this fragment as
 * the presenter's view and binds ButterKnife to its view, and onDetach undoes both.
 * createPresenter must return non-null, because later callbacks call mPresenter without checks.
 */
package hc.acommon.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import hc.acommon.utils.Util_Toast;

/**
 * fragment基类
 * 带注解版本
 */
public abstract class Base_Fragment<V,T extends Base_Presenter<V>> extends Fragment {
    public T mPresenter;

    private Unbinder mBind;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Base_FragManager.getInstance().addFragment(this);

        mPresenter = createPresenter();
    }

    /**
     * 初始化注解
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Unchecked cast: the concrete subclass must itself implement V.
        mPresenter.attachView((V) this);
        // getView() must be non-null here, so subclasses have to inflate a view in onCreateView.
        mBind = ButterKnife.bind(this, getView());
    }

    protected abstract T createPresenter();

    protected View findViewById(int id) {
        return getView().findViewById(id);
    }

    public String getStr(int id){
        return getResources().getString(id);
    }

    public void showToast(String toastStr){
        Util_Toast.showToast(getActivity(), toastStr);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The presenter's cleanup runs before its view is detached, so onDestory can still reach
        // the view.
        mPresenter.onDestory();
        mPresenter.detachView();
        mBind.unbind();
    }

    /**
     * 初始化recyclerview
     * @param recyclerView  控件
     * @param orientation   排列方式，1：纵向；0：横向
     * @param mContext      上下文
     */
    public void initRV(RecyclerView recyclerView,int orientation,Context mContext){
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
        // orientation goes straight to LinearLayoutManager, where 1 is VERTICAL and 0 is
        // HORIZONTAL.
        mLinearLayoutManager.setOrientation(orientation);   //设置RecyclerView的滚动方向*
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(mLinearLayoutManager);
    }
}
